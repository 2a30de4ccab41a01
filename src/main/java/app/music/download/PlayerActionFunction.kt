/*
 * Handles four player callbacks chosen by kind: pairing a collection with its progress, seeking to
 * a chapter, deciding whether controls auto-hide, and closing the audio player. Any kind above 2
 * takes the closing branch.
 */
package app.music.download

import android.app.Activity
import android.view.View
import player.playlist.PlaylistStore
import app.velvetec.SongCollection
import kotlin.Pair
import kotlin.Unit
import rx.Observable
import app.ui2.VideoControlsPresenter
import zumba.com.syncplay.api.model.Chapter
import zumba.com.syncplay.view.player.AudioPlayerActivity

class PlayerActionFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val collection = target as SongCollection
                val progress = result as Float
                return Pair(collection, progress)
            }
            1 -> {
                val store = target as PlaylistStore
                val chapter = result as Chapter
                // The chapter position is multiplied by 1000 before seeking, so a position of 90
                // seeks to 90000.
                store.videoSession.playerStatus.seekTo(chapter.position * 1000L)
                return Unit
            }
            2 -> {
                val presenter = target as VideoControlsPresenter
                val hideRequested = result as Boolean
                val overlay = presenter.controllerOverlay.progressLayout
                // Controls are hidden now only when the progress layout is showing and a hide was
                // requested; the empty observable then completes at once. Otherwise the auto-hide
                // observable is returned.
                return if (overlay.visibility == View.VISIBLE && hideRequested) {
                    presenter.setControlsVisible(false)
                    Observable.empty<Any>()
                } else {
                    presenter.observeAutoHide()
                }
            }
            else -> {
                val activity: Activity = target as AudioPlayerActivity
                result as Unit
                activity.finish()
                // Zero for both animations means the finish shows no transition.
                activity.overridePendingTransition(0, 0)
                return Unit
            }
        }
    }
}
