/*
 * Runs one of several callbacks behind a single function type, chosen by the id fixed at
 * construction: saving a playlist, opening the class guides page, passing on a confirmation
 * sheet's answer, setting the analytics user id, combining two RxJava 1 observables, parsing text
 * into a float, showing an update snackbar, resuming audio playback, or reading the current
 * playback state. The stored target and the argument are cast to whatever each branch needs, so
 * mismatches throw ClassCastException.
 */
package app.cache.callbacks

import androidx.fragment.app.Fragment
import app.dialogs.ConfirmationBottomSheet
import player.analytics.Analytics
import app.repository.PlaylistRepository
import app.playback.PlaybackStateSource
import app.player.ui.LocaleUtils
import app.player.ui.WebLauncher
import app.player3.AudioPlayer
import settings.SettingsFragment
import app.ui.main.AppUpdateClickListener
import qualarel.com.zumbacommons.extensions.combineWith
import com.google.android.material.snackbar.Snackbar
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.R

/**
 * Shared function object; [id] selects which behaviour is applied to [target].
 * Id 1 (enqueue the first download of a group and map its result for the group's ids) is not kept:
 * its targets (app.download.DownloadQueue, DownloadResultMapper,
 * app.music.fetch.EnqueueRequestSource, app.rx.ObservableResults) are not part of this app,
 * and no caller builds it.
 */
class ResultFunction(@JvmField val target: Any?, @JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Any id without its own branch reads the current state from the PlaybackStateSource target.
     */
    override fun invoke(o: Any?): Any? {
        val id = id
        val target = target
        return when (id) {
            0 -> {
                val playlistsDao = target as PlaylistRepository
                // A null playlist throws at the non-null assertion; the result is whatever
                // savePlaylist returns.
                val playlist = (o as Playlist?)!!
                playlistsDao.savePlaylist(playlist)
            }
            2 -> {
                val fragment: Fragment = target as SettingsFragment
                val context = fragment.requireContext()
                val locale = LocaleUtils.currentLocale()
                // Example: with locale "en" the address is the base URI followed by
                // /en/now/class_guides?from_app=1.
                val url = AppConstants.webBaseUri.buildUpon().appendPath(locale).appendPath("now")
                    .appendPath("class_guides")
                    .appendQueryParameter("from_app", "1").build().toString()
                val title = fragment.getString(R.string.sign_in_help)
                WebLauncher.open(context, url, title)
                Unit
            }
            3 -> {
                val sheet = target as ConfirmationBottomSheet
                // The sheet is told the answer before it is dismissed; a null answer throws.
                val confirmed = (o as Boolean?)!!
                sheet.onConfirmed(confirmed)
                sheet.dismiss()
                Unit
            }
            4 -> {
                val analytics = target as Analytics
                val userId = o as String?
                analytics.client.setUserId(userId)
                Unit
            }
            // Pairs the latest values of both streams.
            5 -> combineWith(target as rx.Observable<*>, o as rx.Observable<*>)
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Float?) -> Any?
                val text = o as String?
                function.invoke(text?.toFloatOrNull())
                Unit
            }
            7 -> {
                val activity = target as MainActivity
                val container = activity.binding.container
                // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until its
                // action is tapped or it is dismissed.
                val snackbar = Snackbar.make(container, container.resources.getText(2131951654), -2)
                snackbar.setAction(2131951655, AppUpdateClickListener(activity))
                snackbar.show()
                Unit
            }
            8 -> {
                val player = target as AudioPlayer
                // The secondary player is always paused first. If no current track exists, the
                // assertion below throws. At a break position in a track with breaks the main
                // player is paused; otherwise it plays.
                player.secondaryPlayer.pause()
                val track = player.currentTrack()!!
                if (track.hasBreak && player.isBreakPosition(player.mainPlayer().currentPosition())) {
                    player.mainPlayer().pause()
                } else {
                    player.mainPlayer().play()
                }
                Unit
            }
            else -> (target as PlaybackStateSource).currentState()
        }
    }
}
