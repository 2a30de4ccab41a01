package app.player.ui

import android.content.Context
import android.content.Intent

/**
 * Opens a web page in the app's own WebViewActivity, with the page title shown in its toolbar.
 * The activity is named by class name, as it reads only the "extra_url" and "extra_name" extras.
 */
object WebLauncher {

    private const val WEB_VIEW_ACTIVITY = "zumba.com.syncplay.view.webview.WebViewActivity"

    @JvmStatic
    fun launch(context: Context, url: String, title: String?) {
        val intent = Intent().setClassName(context, WEB_VIEW_ACTIVITY)
            .putExtra("extra_url", url)
            .putExtra("extra_name", title)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun open(context: Context, url: String, title: String?) = launch(context, url, title)
}
