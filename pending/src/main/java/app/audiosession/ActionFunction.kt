package app.audiosession

import android.os.Bundle
import android.os.Handler
import androidx.media3.session.i_2
import androidx.media3.session.j_2
import player.analytics.Analytics
import app.cache.callbacks.EditPlaylistMode
import app.cache.callbacks.EditPlaylistViewModel
import app.compat.ContextHelper
import app.images.ContextBitmapLoader
import app.landing.LandingViewModel
import app.landing.NotificationActivity
import app.media.PlaybackController
import app.navigation.NavigationTarget
import app.player.ui.WebLauncher
import app.session.CachingBitmapLoader
import app.session.ControllerFuture
import app.session.ControllerRunnable
import app.util.AndroidUtil
import qualarel.com.zumbacommons.extensions.applyPairFunction
import settings.SettingsFragment

/**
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
                val listener = i_2()
                val looper = AndroidUtil.getCurrentOrMainLooper()
                val future = ControllerFuture<j_2>(looper)
                // A bitmap loader is passed only for a legacy session token; for any other token
                // it is null.
                val bitmapLoader = if (token.impl.isLegacySession()) CachingBitmapLoader(ContextBitmapLoader(context)) else null
                val mediaController = j_2(context, token, extras, listener, looper, future, bitmapLoader)
                AndroidUtil.postOrRun(Handler(looper), ControllerRunnable(0, future, mediaController))
                // The ready listener is attached after setup is scheduled on the looper, and it is
                // dispatched through the context's main executor.
                future.addListener(ControllerReadyListener(0, controller, future), ContextHelper.getMainExecutor(context))
                Unit
            }
            1 -> {
                val player = v as PlaybackController
                // When the playback state is 1, the position reads as 0 rather than the
                // controller's current position.
                if (player.getPlaybackState() == 1) 0L else player.currentPosition
            }
            2 -> (v as EditPlaylistViewModel).mode is EditPlaylistMode.Add
            3 -> {
                val fragment = v as SettingsFragment
                val analytics = fragment.analytics
                analytics.trackLinkClick(Analytics.Screen.SETTINGS, "facebook")
                val context = fragment.requireContext()
                val title = fragment.getString(2131952218)
                WebLauncher.open(context, "https://www.facebook.com/example", title)
                Unit
            }
            // Here target acts as a one-argument function and p1 must be a Pair.
            4 -> applyPairFunction(v as Function1<Any?, Any?>, p1 as Pair<*, *>)
            5 -> {
                val viewModel = v as LandingViewModel
                val refreshRequests = viewModel.refreshRequests
                refreshRequests.onNext(Unit)
                Unit
            }
            else -> {
                val activity = v as NotificationActivity
                activity.router.navigate(NavigationTarget())
                Unit
            }
        }
    }
}
