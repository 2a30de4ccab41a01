package player.analytics

import android.content.Context
import android.os.Bundle
import app.network.status.NetworkRefreshListener
import app.player.ui.KeyValue
import app.user2.User
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's event log. Each event goes to Firebase Analytics under its name, with the screen it was
 * raised on and at most one extra parameter.
 */
class Analytics(private val context: Context) : NetworkRefreshListener {

    /** Created on first use, so building the app's wiring does not start Firebase. */
    val client: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context.applicationContext) }

    fun logEvent(screen: AnalyticsScreen, event: String, param: KeyValue? = null) {
        val bundle = Bundle()
        bundle.putString("screen", screen.screenName)
        when (val value = param?.value) {
            null -> Unit
            is Long -> bundle.putLong(param.key, value)
            is Int -> bundle.putInt(param.key, value)
            is Boolean -> bundle.putBoolean(param.key, value)
            is Float -> bundle.putFloat(param.key, value)
            is Double -> bundle.putDouble(param.key, value)
            else -> bundle.putString(param.key, value.toString())
        }
        client.logEvent(event, bundle)
    }

    /**
     * Called while there is no network. Firebase Analytics keeps events offline and sends them once
     * the network is back, so nothing has to be re-sent here.
     */
    override fun requestRefresh() = Unit

    /** A null user (signed out) clears the id. */
    fun setUser(user: User?) {
        client.setUserId(user?.id)
    }

    enum class AnalyticsScreen(val screenName: String) {
        HOME("home"),
        MUSIC("music"),
        VIDEO("video"),
        PLAYLIST("playlist"),
        PLAYLIST_OPTIONS("playlist_options"),
        PLAYLIST_VIDEO_OPTIONS("playlist_video_options"),
        MUSIC_OPTIONS("music_options"),
        VIDEO_OPTIONS("video_options"),
        SEARCH("search"),
        SETTINGS("settings"),
        ACCOUNT("account"),
        OTHER("other")
    }
}
