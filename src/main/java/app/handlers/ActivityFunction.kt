/*
 * Packs several unrelated callbacks into one Function1. The integer given at construction picks
 * the branch, and __target is the object that branch casts and acts on. Each branch also casts the
 * argument p to the type it expects, so a mismatched target or argument fails with a
 * ClassCastException when called. Branch 0 returns a position, branch 6 returns notes or null, and
 * branch 5 returns what onNext returns. The rest return Unit.
 */
package app.handlers

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.PlayerViewHolder
import app.media.Player
import app.player.ui.ErrorViews
import app.playlist.options2.PlaylistVideoOptionsFragment
import app.ui.base.BaseActivity
import feedback.FeedbackDialogFragment
import musicvideo.MusicVideoPair
import app.playlist3.BasePlaylistViewModel
import player.analytics.Analytics
import player.analytics.Trackable
import settings.SettingsFragment
import switching.PlayerSwitcher
import zumba.com.syncplay.view.video.VideoPlayerActivity

class ActivityFunction(@JvmField val __target: Any?, @JvmField val `$id`: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p: Any?): Any? {
        return when (`$id`) {
            0 -> {
                val player = __target as Player
                // 1 = idle
                if (player.playbackState == 1) 0L else player.currentPosition
            }
            1 -> {
                val switcher = __target as PlayerSwitcher
                // The argument is a pair of (use cast, index). The index must be non-null, and the
                // cast path also needs a current cast player; otherwise the !! throws.
                val pair = p as Pair<*, *>
                val useCast = pair.first as Boolean
                val index = pair.second as Int?
                if (useCast) {
                    val castPlayer = switcher.currentCastPlayer()
                    switcher.select(castPlayer!!, index!!)
                } else {
                    val localPlayer = switcher.localPlayer
                    switcher.select(localPlayer, index!!)
                }
                Unit
            }
            2 -> {
                val settings = __target as SettingsFragment
                val analytics = settings.analytics()
                analytics.logEvent(Analytics.AnalyticsScreen.SETTINGS, "leave_feedback")
                val fragmentManager = settings.parentFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val fragment: Fragment = FeedbackDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("apprate_mode", false)
                fragment.arguments = bundle
                transaction.add(fragment, "FeedbackDialog")
                // Allowing state loss lets the dialog be added even after the fragment manager has
                // saved its state, but then the transaction is not restored.
                transaction.commitAllowingStateLoss()
                Unit
            }
            3 -> {
                val activity = __target as BaseActivity
                val fragment = p as Fragment
                val screenName: String?
                if (fragment is Trackable) {
                    if (!fragment.isTracked()) {
                        return Unit
                    }
                    screenName = fragment.screenName()
                } else {
                    screenName = fragment.javaClass.simpleName
                }
                activity.eventLogger.logScreen(screenName!!)
                Unit
            }
            4 -> {
                val activity = __target as VideoPlayerActivity
                val e = p as Throwable
                ErrorViews.showError(activity, e)
                Unit
            }
            5 -> (__target as BasePlaylistViewModel<*>).favoriteSubject.onNext((p as MusicVideoPair?)!!)
            6 -> {
                val fragment = __target as PlaylistVideoOptionsFragment
                val associatedVideo = fragment.getPlaylistSong().music.getAssociatedVideo()
                // Null when the song's music has no associated video.
                associatedVideo?.choreoNotes
            }
            else -> {
                val binding = __target as PlayerViewHolder
                val progress = p as Float?
                binding.seekBar.progress = progress!!
                Unit
            }
        }
    }

}
