package zumba.pdfviewer

import android.net.Uri
import com.bhuvaneshw.pdf.PdfViewer
import web.javascript.buildFunctionCall
import web.javascript.callFunction
import zumba.com.syncplay.view.webview.PdfViewerActivity
import java.io.File

/**
 * Opens the cached file in the viewer through a URL that carries its absolute path.
 */
internal class PdfLoadAction(
    private val file: File,
    private val activity: PdfViewerActivity,
) : (PdfViewer) -> Unit {
    override fun invoke(viewer: PdfViewer) {
        // Uri.encode also escapes slashes, so the whole path stays one segment, e.g. "/a b.pdf"
        // becomes "%2Fa%20b.pdf".
        val url = "https://pdfviewer-assets.bhuvaneshw.app/file/${Uri.encode(file.absolutePath)}"
        val inlineScript = "{url: '$url', originalUrl: '$url'}"

        viewer.a()
        viewer.g = null
        viewer.b = url
        viewer.c = 1
        viewer.d = 0
        viewer.e = 0.0f
        viewer.f = ""
        viewer.C.callFunction(buildFunctionCall("openUrl", arrayOf<Any>(inlineScript), null))

        viewer.v.add(PdfScaleListener(viewer, activity))
    }
}
