package webview

/** The PDF screen's presenter ([zumba.pdfviewer.PdfRepository]) under the name its callers use. */
internal typealias PdfViewerPresenter = zumba.pdfviewer.PdfRepository
