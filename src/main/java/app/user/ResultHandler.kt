/*
 * Turns one owner object and an integer handlerType into a single Function1, so each call site
 * picks its action by number. invoke casts owner and value to the types the chosen branch expects,
 * so a mismatch throws ClassCastException. Type 0 caches a successful user load, type 1 finishes a
 * download by moving its file and returns a DownloadResult, and type 4 returns a Boolean playlist
 * match. The other branches update views or the player and return Unit.
 */
package app.user

import app.audio.player.AudioPlayer
import app.download.DownloadEvent
import app.loading.LoadResult
import app.music.download.MusicDownloadManager
import app.player.ui.ErrorViews
import app.playlist.sheet.BottomSheetFragment
import app.playlist3.PlaylistBottomSheet
import app.repository.PlaylistRepository
import result.ResultStatus as DownloadResult
import qualarel.com.zumbacommons.api.model.UserResponse
import ui.adapteritems.BaseVideoAdapterItem
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.view.player.AudioPlayerActivity
import java.io.File

// Function1 shared by user caching, download completion and several UI callbacks, selected by handlerType
class ResultHandler(
    private val owner: Any,
    private val handlerType: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        return when (handlerType) {
            0 -> {
                val repo = owner as UserCache
                val result = value as LoadResult<UserResponse>
                // Only successful loads reach the cache, and UserCache.put itself drops users
                // missing an id, pid or username.
                if (result.isSuccess()) {
                    repo.put(result.getData() as UserResponse?)
                }
                Unit
            }
            1 -> {
                val manager = owner as MusicDownloadManager
                val event = value as DownloadEvent.Added
                val download = event.download
                val dlPath = download.file
                // Downloads are written to "<path>-temp" (MusicStorageSettings.toTempName).
                val filePath = dlPath.removeSuffix("-temp")
                // The temp file is copied and then deleted, so if the copy throws, the temp file
                // is left in place and a Failure carries the exception. For example, song.mp3-temp
                // ends up as song.mp3.
                try {
                    File(dlPath).copyTo(File(filePath), overwrite = true)
                    File(dlPath).delete()
                    val fileCache = manager.songLocator
                    // A null tag throws here and is caught below, turning into a Failure.
                    val musicId = MusicDownloadManager.extractMusicId(download.tag!!)
                    fileCache.deleteFiles(musicId)
                    DownloadResult.Success<Exception, Any>(download)
                } catch (ex: Exception) {
                    DownloadResult.Failure<Exception, Any>(ex)
                }
            }
            2 -> {
                val fragment = owner as BottomSheetFragment<*>
                val isPaused = value as Boolean
                // When paused, the view shows the resume text with a play icon; when playing, it
                // shows the subtitle with a pause icon.
                var label = if (isPaused) R.string.pause_listening_resume else R.string.pause_listening_subtitle
                var image = if (isPaused) R.drawable.ic_play else R.drawable.ic_pause
                val view = fragment.getSubtitleView()
                view.setText(fragment.getString(label))
                view.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
                Unit
            }
            3 -> {
                val br = owner as PlaylistBottomSheet
                val throwable = value as Throwable
                ErrorViews.showError(br.requireActivity(), throwable)
                br.dismiss()
                Unit
            }
            4 -> {
                val req = owner as PlaylistRepository.PlaylistRequest
                val playlist = value as Playlist
                // True only when the playlist's id equals the requested one, so this branch can
                // act as a filter.
                req.playlistId == playlist.id
            }
            5 -> {
                val item = owner as BaseVideoAdapterItem
                val click = value as Void?
                item.onMoreClick()
                Unit
            }
            6 -> {
                val player = owner as AudioPlayer
                val newPosition = value as Long
                player.currentPlayer().seekTo(newPosition)
                Unit
            }
            else -> {
                val activity = owner as AudioPlayerActivity
                val event = value as Void?
                activity.presenter.subject.onNext(null)
                Unit
            }
        }
    }
}
