/*
 * Implements a one-argument function whose behaviour is chosen by kind, and each branch casts
 * target and the argument to the types that branch needs. The branches cover a media-controller
 * readiness check, opening the terms-of-use page from settings, and toggling keep-screen-on in the
 * video player. Others save a playlist through its DAO, open routine notes in a PDF viewer, and
 * push featured items to the home view model. A kind outside 0 to 5 only casts target. A wrong
 * target or argument type fails when invoke runs, not when the object is built.
 */
package app.handlers

import android.content.Intent
import android.view.WindowManager
import app.dispatch.ValueHolder
import app.home.HomeViewModel
import androidx.media3.session.MediaController
import zumba.com.syncplay.api.model.Featured
import app.playlist.options2.PlaylistVideoOptionsFragment
import app.playlist3.BasePlaylistViewModel
import app.player.ui.LocaleUtils
import app.player.ui.WebLauncher
import player.analytics.Analytics
import settings.SettingsFragment
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.webview.PdfViewerActivity

// Runs one of several callbacks on [target], chosen by [kind].
class ActionHandlerFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // True when the controller is connected, or when the argument read as a Long is above
        // zero; the argument is not cast at all once the controller is connected, because ||
        // short-circuits.
        0 -> { (target as MediaController).isConnected() || (p1 as Long) > 0 }
        1 -> { val v = target as SettingsFragment; v.analytics.logScreenEvent(Analytics.AnalyticsScreen.SETTINGS,
                    "terms_and_conditions"
            )
            // Path segments are appended in order, so the locale tag comes before
            // support/terms-of-use, and the from_app=1 query is added last.
            WebLauncher.launch(
            v.requireContext(),
            AppConstants.websiteUri
                .buildUpon()
                .appendPath(LocaleUtils.getSupportedLocaleTag())
                .appendPath("support")
                .appendPath("terms-of-use")
                .appendQueryParameter("from_app", "1")
                .build()
                .toString(),
            v.getString(zumba.com.syncplay.R.string.can_you_apply_to_subscription)
        )
            Unit }
        2 -> { val activity = target as VideoPlayerActivity;
            // True keeps the screen on while this window is shown; false clears the flag so the
            // device may sleep again.
            if (p1 as Boolean) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } }
        3 -> { val v = target as BasePlaylistViewModel<*>; v.playlistsDao.updatePlaylist(p1 as Playlist) }
        // The argument is the notes document URL sent as extra_url; the event is logged first, and
        // the fragment is dismissed only after startActivity returns.
        4 -> { val v = target as PlaylistVideoOptionsFragment; v.analytics.logEvent("playlist_video_routine_notes")
            val context = v.requireContext()
            context.startActivity(
            Intent(context, PdfViewerActivity::class.java)
                .putExtra("extra_url", p1 as String)
                .putExtra("extra_name", v.getString(zumba.com.syncplay.R.string.routine_notes))
        )
            v.dismiss() }
        // Emits the list through featuredSubject to its subscribers.
        5 -> { val v = target as HomeViewModel; v.featuredSubject.onNext(p1 as List<Featured>) }
        else -> { target as ValueHolder.TrackWithUri }
    }
}
