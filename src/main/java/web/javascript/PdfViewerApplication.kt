package web.javascript

/**
 * PdfViewerApplication is an object with properties, we can do:<br>
 * [WebView.setPdfViewerProperty] to set values on it.
 */
class PdfViewerApplication(objectName: String) : JsObject(objectName) {
    companion object {
        /**
         * Its name is used verbatim as the prefix of scripts sent by setPdfViewerProperty.
         */
        @JvmField
        val PDF_VIEWER_APPLICATION: PdfViewerApplication = PdfViewerApplication("PDFViewerApplication")
    }
}
