package zumba.pdfviewer

import com.bhuvaneshw.pdf.PdfViewer
import zumba.com.syncplay.view.webview.PdfViewerActivity
import java.io.File

/**
 * Opens the cached file in the viewer and follows its zoom.
 */
internal class PdfLoadAction(
    private val file: File,
    private val activity: PdfViewerActivity,
) : (PdfViewer) -> Unit {
    override fun invoke(viewer: PdfViewer) {
        // The stand-in viewer opens the cached file directly (the PDF.js viewer took a URL that
        // carried its absolute path).
        viewer.load(file)
        viewer.addListener(PdfScaleListener(viewer, activity))
    }
}
