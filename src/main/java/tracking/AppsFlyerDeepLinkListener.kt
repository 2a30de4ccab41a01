/*
 * Routes AppsFlyer's deep link results by status: a found link's value reaches the manager as a
 * Uri, an error is logged as a warning, other statuses are ignored.
 */
package tracking

import android.util.Log
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * Passes the deep links AppsFlyer finds to the [AppsFlyerManager].
 */
class AppsFlyerDeepLinkListener(private val manager: AppsFlyerManager) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                // A found result without a deep link value sends nothing.
                val value = result.deepLink?.deepLinkValue
                if (value != null) {
                    manager.onDeepLink(android.net.Uri.parse(value))
                }
            }
            DeepLinkResult.Status.ERROR -> Log.w("AppsFlyer", "Deep link error: " + result.error)
            else -> Unit
        }
    }
}
