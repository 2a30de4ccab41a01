package app.preferences

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.cache.callbacks.EditPlaylistFragment
import app.cache.callbacks.AddAction
import app.cast2.CastManager
import app.cast2.CastSessionEvent
import app.databinding.VideoItemBinding
import app.music.download.MusicDownloadManager
import app.player.ui.reportError
import app.repository.PlaylistRepository
import app.ui.video.VideoListItem
import media.list.VideoViewHolder
import result.ResultStatus as DownloadResult
import app.ui4.logError
import app.ui4.setVisible
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.extensions.withUpdatedSong

/**
 * kind selects the behaviour. Most branches return Unit, but 0 returns a Boolean and 5 returns the
 * result of withUpdatedSong.
 * Kind 1 (handed a HashMap<String, Boolean> of updates to a MapUpdateListener) is not kept: its
 * target app.ui.fragments.MapUpdateListener is not part of this app.
 */
class UiEventHandler : (Any?) -> Any? {

    private val kind: Int
    private val payload: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Matches when the pair's first element equals key, and a null key matches a null
                // first element.
                val key = payload as String?
                (arg as Pair<*, *>).first as String? == key
            }
            2 -> {
                val fragment: Fragment = payload as EditPlaylistFragment
                val error = arg as Throwable
                val activity = fragment.requireActivity()
                reportError(activity, error)
                Unit
            }
            3 -> {
                val item = payload as VideoListItem
                // An add request is emitted only for an empty slot (no video yet), as the template
                // holders do, so a filled slot does not stack requests.
                if (item.video == null) {
                    item.addAction.onNext(AddAction(item.elementsPair, item.mediaType))
                }
                Unit
            }
            4 -> {
                val manager = payload as MusicDownloadManager
                val result = arg as DownloadResult<*, *>
                // Only failures are logged, and success passes silently.
                if (result is DownloadResult.Failure) {
                    manager.logger.d("MusicDownloadManager", "Removing request failed", result.error)
                }
                Unit
            }
            5 -> {
                val song = payload as PlaylistSong
                val playlist = arg as Playlist
                playlist.withUpdatedSong(song)
            }
            6 -> {
                val context = payload as Context
                val event = arg as CastSessionEvent
                // The first message is kept only for SessionStartFailed with code 7 or 15, or
                // SessionResumeFailed with code 2. Every other event switches to the second message.
                var messageRes = 2131951797
                if (event is CastSessionEvent.SessionStartFailed) {
                    val errorCode = event.errorCode
                    if (errorCode != 7 && errorCode != 15) {
                        messageRes = 2131952132
                    }
                } else if (event !is CastSessionEvent.SessionResumeFailed || event.errorCode != 2) {
                    messageRes = 2131952132
                }
                Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
                logError("GoogleCast", "Cast error. Error event: $event", null)
                Unit
            }
            7 -> {
                (payload as PlaylistRepository).refreshRequests.onNext(null)
                Unit
            }
            else -> {
                val holder = payload as VideoViewHolder
                val enabled = arg as Boolean
                val binding = holder.binding as VideoItemBinding
                // Disabled items fade to 0.3 alpha, and the click blocker is visible only while
                // disabled.
                val alpha = if (enabled) 1.0f else 0.3f
                binding.imageView5.alpha = alpha
                binding.videoItemTitle.alpha = alpha
                binding.videoItemDuration.alpha = alpha
                binding.videoItemDescription.alpha = alpha
                binding.image.alpha = alpha
                setVisible(2, binding.videoItemClickBlocker, !enabled)
                Unit
            }
        }
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * castManager is not stored. This form always uses kind 6 with the context as payload.
     */
    constructor(castManager: CastManager, context: Context) {
        kind = 6
        payload = context
    }
}
