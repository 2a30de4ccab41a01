/*
 * Provides one function type whose branches, chosen by kind, carry out small player, download and
 * view actions on target. Kind 0 pairs a track with its resolved Uri and is used by
 * PairMapFunction after source resolution. Kind 2 re-wraps a download ResultStatus and reports
 * failures to a callback. The view branches hide or update widgets. Every branch except 0, 2 and 3
 * exists for its side effect and returns Unit.
 */
package app.dispatch

import android.net.Uri
import android.widget.LinearLayout
import qualarel.com.zumbacommons.extensions.pairOf
import audio.AudioPlayer
import app.binding.PlayerViewHolder
import app.binding.ProgressButtonBinding
import app.dispatch.ValueHolder as AudioTrackInfo
import app.player3.MediaSessionHolder
import viewutils.ViewVisibility
import com.meldetor.player.audio.model.AudioTrack
import com.tonyodev.fetch2.Request
import io.reactivex.ObservableEmitter
import result.ResultStatus as DownloadResult
import ui.adapteritems.BaseMusicAdapterItem

// One function object shared by several callbacks; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
class PlayerActionFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The target track and the resolved Uri are combined into a TrackWithUri value that
        // carries both.
        0 -> AudioTrackInfo.TrackWithUri(target as AudioTrack, p1 as Uri)
        1 -> {
            // When the holder has no current session, no seek happens and the call still returns
            // Unit.
            val player = (target as MediaSessionHolder).getCurrentSession()?.playerStatus
            if (player != null) {
                player.seekTo(p1 as Long)
            }
            Unit
        }
        // Success is rebuilt with the same value, and failure is rebuilt with the same error after
        // the target callback has run on it. For example, a Failure(e) calls the target with e and
        // returns Failure(e).
        2 -> {
            val a = target as (Any?) -> Any?
            val result = p1 as DownloadResult<*, *>
            if (result is DownloadResult.Success) {
                DownloadResult.Success<Any?, Any?>(result.value)
            } else if (result is DownloadResult.Failure) {
                val mutation = result.error
                a(mutation)
                DownloadResult.Failure<Any?, Any?>(mutation)
            } else throw NoWhenBranchMatchedException()
        }
        3 -> pairOf(target, p1)
        4 -> {
            val calendar = target as ObservableEmitter<Any?>
            val mRange = p1 as Request
            // Each Request reaching this branch is emitted to the ObservableEmitter as a Success
            // wrapping that request.
            calendar.onNext(DownloadResult.Success<Any?, Request>(mRange))
            Unit
        }
        5 -> {
            val binding = target as ProgressButtonBinding
            binding.progressBar.setVisibility(4)
            Unit
        }
        6 -> {
            val item = target as BaseMusicAdapterItem
            item.onMoreClick()
            Unit
        }
        7 -> {
            val p = target as AudioPlayer
            // Asks for the track one past the current index, for example index 2 requests 3. This
            // branch does not check the range itself.
            p.requestTrackAt(p.currentIndex + 1)
            Unit
        }
        else -> {
            val msg = target as PlayerViewHolder
            val message = p1 as String?
            val container: LinearLayout = msg.playerPlayingFromContainer
            // The "playing from" container is updated through ViewVisibility, then its text is set
            // to the message, which may be null.
            ViewVisibility.setShown(3, container, false)
            msg.playerPlayingFromText.setText(message)
            Unit
        }
    }
}
