package app.audiosession

import app.audiosession.AudioSession as AudioSessionController
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.media3.common.Player as PlaybackController
import androidx.media3.session.MediaController
import player.analytics.Analytics
import app.cache.callbacks.EditPlaylistMode
import app.cache.callbacks.EditPlaylistViewModel
import app.player.ui.WebLauncher
import settings.SettingsFragment
import java.util.concurrent.ExecutionException
import qualarel.com.zumbacommons.extensions.applyPairFunction

/**
 * Kinds 5 (asking a landing page to refresh) and the former else kind (a notification screen
 * navigating to its target) are not kept: their targets app.landing.LandingViewModel and
 * app.landing.NotificationActivity with app.navigation.NavigationTarget are not part of this app,
 * and no caller builds those kinds.
 *
 * The type of target depends on kind. Only kind 4 reads p1; the other kinds ignore it.
 */
class ActionFunction(val target: Any, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val v = this.target
        return when (kind) {
            0 -> {
                // Builds the media controller for the session token and connects once it is ready.
                val controller = v as AudioSessionController
                val tokenFactory = controller.tokenFactory
                val context = controller.context
                val token = tokenFactory.create(context)
                val extras = Bundle.EMPTY
                val future = MediaController.Builder(context, token).setConnectionHints(extras).buildAsync()
                // The ready listener is attached after setup is scheduled on the looper, and it is
                // dispatched through the context's main executor.
                future.addListener({
                    // The ready controller is kept by the session, which releases it when it stops.
                    // A failed connection is logged and stores null, clearing any earlier one.
                    controller.mediaSession = try {
                        future.get()
                    } catch (error: ExecutionException) {
                        controller.logger.d("AudioSession", "Media3 controller failed", error.cause)
                        null
                    }
                }, ContextCompat.getMainExecutor(context))
                Unit
            }
            1 -> {
                val player = v as PlaybackController
                // When the playback state is 1, the position reads as 0 rather than the
                // controller's current position.
                if (player.getPlaybackState() == 1) 0L else player.currentPosition
            }
            2 -> (v as EditPlaylistViewModel).mode is EditPlaylistMode.SinglePickMode
            3 -> {
                val fragment = v as SettingsFragment
                val analytics = fragment.analytics
                analytics.logEvent(Analytics.AnalyticsScreen.SETTINGS, "facebook")
                val context = fragment.requireContext()
                val title = fragment.getString(2131952218)
                WebLauncher.open(context, "https://www.facebook.com/example", title)
                Unit
            }
            // Here target acts as a one-argument function and p1 must be a Pair.
            // kind 4 (and any other)
            else -> applyPairFunction(v as Function1<Any?, Any?>, p1 as Pair<*, *>)
        }
    }
}
