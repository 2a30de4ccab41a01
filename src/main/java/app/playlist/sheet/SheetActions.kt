@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.sheet

import android.content.Intent
import app.playlist3.PlaylistBottomSheet
import com.bhuvaneshw.pdf.PdfViewer
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity

/**
 * Each kind runs one fixed action, and target must be the type cast in that branch, or invoke
 * throws ClassCastException. Kind 3 (resume the main player after a class break) is not kept: its
 * target PlaybackCoordinator is not part of this app.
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
                f.presenter.renameClicks.onNext(Any())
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
            else -> {
                val f = target as AudioPlayerActivity
                f.getPresenter().clickSubject.onNext(null)
            }
        }

        return Unit
    }
}
