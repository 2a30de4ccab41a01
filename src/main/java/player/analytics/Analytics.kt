package player.analytics

import android.content.Context
import android.os.Bundle
import app.network.status.NetworkRefreshListener
import app.player.ui.KeyValue
import app.user2.User
import com.google.firebase.analytics.FirebaseAnalytics
import zumba.com.syncplay.api.model.SimplePlaylist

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

    fun log(screen: AnalyticsScreen, event: String) = logEvent(screen, event)

    /** Logs the playlist picked on the add-to-playlist screen. */
    fun onPlaylistSelected(playlistId: Long) = logEvent(AnalyticsScreen.PLAYLIST, "add_to_playlist_selected_$playlistId")

    /** Logs the playlist picked on the add-to-playlist screen ([onPlaylistSelected]). */
    fun trackPlaylistSelected(playlist: SimplePlaylist) = onPlaylistSelected(playlist.id)

    /** The same as logEvent without a parameter. */
    fun trackEvent(screen: AnalyticsScreen, event: String) = logEvent(screen, event)

    /** An event that belongs to no screen. */
    fun trackEvent(event: String) = client.logEvent(event, Bundle())

    /** An event that belongs to no screen ([trackEvent]). */
    fun logEvent(event: String) = trackEvent(event)

    /** The same as logEvent with its parameter. */
    fun trackEvent(screen: AnalyticsScreen, event: String, param: KeyValue?) = logEvent(screen, event, param)

    /** The same as logEvent without a parameter. */
    fun trackScreenEvent(screen: AnalyticsScreen, event: String) = logEvent(screen, event)

    /** A playlist clicked on the home screen. */
    fun trackPlaylistClick(playlistId: Long) = logEvent(AnalyticsScreen.HOME, "playlist_click", KeyValue(playlistId, "playlist_id"))

    /** A playlist opened from the home screen. */
    fun trackPlaylistOpened(playlistId: Long) = logEvent(AnalyticsScreen.HOME, "playlist_opened", KeyValue(playlistId, "playlist_id"))

    /** The same as logEvent without a parameter. */
    fun logScreen(screen: AnalyticsScreen, event: String) = logEvent(screen, event)

    /** Logs the opening of a screen. */
    fun trackScreen(screen: AnalyticsScreen, event: String) = logEvent(screen, event)

    /** logEvent under the name PlaylistVideoOptionsFragment calls. */
    fun logScreenEvent(screen: AnalyticsScreen, event: String) = logEvent(screen, event)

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
        PLAYLIST_SONG_OPTIONS("playlist_song_options"),
        PLAYLIST_VIDEO_OPTIONS("playlist_video_options"),
        MUSIC_OPTIONS("music_options"),
        VIDEO_OPTIONS("video_options"),
        SEARCH("search"),
        SETTINGS("settings"),
        ACCOUNT("account"),
        OTHER("other")
    }

    /** The screens under the names the search and sign-in actions use. */
    object Section {
        val SEARCH = AnalyticsScreen.SEARCH
        val ACCOUNT = AnalyticsScreen.ACCOUNT
    }

    /** The screens under the name the trim screen uses. */
    object Category {
        val PLAYLIST = AnalyticsScreen.PLAYLIST
    }
}
