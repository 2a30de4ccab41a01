package app.dispatch

import android.net.Uri
import android.widget.LinearLayout
import qualarel.com.zumbacommons.extensions.ErrorHandlerFunction
import qualarel.com.zumbacommons.extensions.pairOf
import audio.AudioPlayer
import app.binding.PlayerViewHolder
import app.binding.ProgressButtonBinding
import com.meldetor.player.audio.model.AudioTrack
import errorhandling.ErrorMappingFunction
import ui.adapteritems.BaseMusicAdapterItem
import result.DownloadResult
import taskpayload.TaskPayload
import tasks.TaskBridge
import videoplayback.SeekablePlayer
import player.VideoPlayerViewModel
import viewutils.ViewVisibility

// One function object shared by several callbacks; [kind] selects which one runs.
class PlayerActionFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each kind casts target and p1 to fixed types, so pairing a kind with the wrong objects fails
     * with ClassCastException only when invoked.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AudioTrackInfo.TrackWithUri(target as AudioTrack, p1 as Uri)
        1 -> {
            // When the active holder has no player, no seek happens and the call still returns
            // Unit.
            val player = (target as VideoPlayerViewModel).activePlayerHolder.player as SeekablePlayer?
            if (player != null) {
                player.seekTo(p1 as Long)
            }
            Unit
        }
        2 -> {
            val a = target as ErrorMappingFunction
            val result = p1 as DownloadResult
            // Success is rebuilt with the same value; a Failure goes to onError first and is then
            // passed on with the same error, so downstream still sees it.
            if (result is DownloadResult.Success) {
                DownloadResult.Success(result.value)
            } else if (result is DownloadResult.Failure) {
                val mutation = result.error
                (a.onError as ErrorHandlerFunction).invoke(mutation)
                DownloadResult.Failure(mutation)
            } else throw NoWhenBranchMatchedException()
        }
        3 -> pairOf(target, p1)
        4 -> {
            val calendar = target as TaskBridge.Emitter
            val mRange = p1 as TaskPayload
            calendar.emit(DownloadResult.Success(mRange))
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
            // Always asks for currentIndex + 1; no upper bound is checked here.
            p.requestTrackAt(p.currentIndex + 1)
            Unit
        }
        else -> {
            val msg = target as PlayerViewHolder
            val message = p1 as String?
            val container: LinearLayout = msg.playerPlayingFromContainer
            // The container is hidden before the text is set; a null message is passed straight to
            // setText.
            ViewVisibility.setShown(3, container, false)
            msg.playerPlayingFromText.setText(message)
            Unit
        }
    }
}
