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
        // The viewer opens the cached file itself (PdfViewer.load takes the File, not a URL to it).
        viewer.load(file)
        viewer.addListener(PdfScaleListener(viewer, activity))
    }
}
