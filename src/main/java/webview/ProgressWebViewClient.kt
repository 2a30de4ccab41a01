/*
 * Drives the activity's progress bar from the web view's page callbacks: it is visible while a
 * page loads and gone once the page finishes.
 */
package webview

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import zumba.com.syncplay.view.webview.WebViewActivity

/** Shows [activity]'s progress bar while a page loads. */
class ProgressWebViewClient(private val activity: WebViewActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // GONE rather than INVISIBLE, so the bar takes no space after loading ends.
        activity.progressBar.visibility = View.GONE
    }
}
