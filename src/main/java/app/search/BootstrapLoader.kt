package app.search

import android.content.Context
import com.facebook.FacebookSdk
import zumba.com.syncplay.R

/**
 * Starts the Facebook SDK once per process, with this build's app and client ids: its login and
 * app events need it first.
 */
class BootstrapLoader(private val context: Context) {

    fun load() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id))
            FacebookSdk.setClientToken(context.getString(R.string.facebook_client_token))
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context.applicationContext)
            FacebookSdk.setAutoLogAppEventsEnabled(false)
        }
    }
}
