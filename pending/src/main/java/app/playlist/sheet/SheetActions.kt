@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.sheet

import android.content.Intent
import app.audio.player.PlaybackCoordinator
import app.playlist3.PlaylistBottomSheet
import com.bhuvaneshw.pdf.PdfViewer
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity

/**
 * Each kind runs one fixed action, and target must be the type cast in that branch, or invoke
 * throws ClassCastException.
 */
internal class SheetActions(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val f = target as BottomSheetFragment<*>
                f.pausePlayback()
                // Activity and context are read before dismiss, since requireActivity and
                // requireContext throw once the fragment is detached.
                val activity = f.requireActivity()
                val intent = Intent(f.requireContext(), AddToPlaylistActivity::class.java)
                    .putExtra("media_item", f.getMediaItem())
                activity.startActivity(intent)
                f.dismiss()
            }
            1 -> {
                val f = target as PlaylistBottomSheet
                f.getPresenter().renameClicks.onNext(Any())
                f.analytics.logEvent("playlist_rename")
            }
            2 -> {
                val viewer = target as PdfViewer
                val f = o as Float?
                val value = if (f != null) f else viewer.currentPageScale

                // actualDefaultPageScale is internal to the PDF viewer module
                viewer.actualDefaultPageScale = value
                // Reapplies the current scale after the default changes, so the visible zoom stays
                // where it was.
                viewer.scalePageTo(viewer.currentPageScale)
                return Unit
            }
            3 -> {
                val f = target as PlaybackCoordinator
                f.breakPlayer.pause()
                // Throws NullPointerException when no track is current.
                val track = f.getCurrentTrack()!!
                // The main player stays paused while the position is inside a break of a track
                // that has breaks; otherwise it resumes.
                if (track.hasBreak && f.isInBreak(f.getMainPlayer().getCurrentPosition())) {
                    f.getMainPlayer().pause()
                } else {
                    f.getMainPlayer().play()
                }
                // If the main player did not end up playing, the active player is paused too.
                if (!f.getMainPlayer().isPlaying()) {
                    f.playerManager.getActivePlayer()?.pause()
                }
            }
            else -> {
                val f = target as AudioPlayerActivity
                f.getPresenter().clickSubject.onNext(null)
            }
        }

        return Unit
    }
}
