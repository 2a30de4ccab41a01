package app.callbacks2

import app.music.download.MusicDownloadManager
import app.playlist.CapturedFunctionRouter
import mediaitems.MediaItem as Identifiable
import app.audiosession.PlayerCommand
import com.meldetor.player.audio.model.PlayerMedia

/**
 * kind selects the branch and fixes the expected target and value types. A mismatch fails with
 * ClassCastException when invoked.
 * Kinds 2 to 5 are not kept: no caller builds them and their targets are not part
 * of this app (a state matcher, a video session-option picker, an older music list presenter with
 * header/notice rows, a double-value receiver).
 */
class FunctionDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val presenter = target as PlaylistPresenter
            val media = value as PlayerMedia
            val audioSession = presenter.audioSession
            // The prefix tags the session so sessionTrack(playlistPrefix) can recognise this
            // playlist's playback.
            audioSession.dispatchSessionAction(PlayerCommand.PlayMedia(media, presenter.playlistPrefix))
            Unit
        }
        1 -> {
            val manager = target as MusicDownloadManager
            val id = value as Long
            // The downloads of the playlist with this id (CapturedFunctionRouter kind 2).
            CapturedFunctionRouter(manager, 2).invoke(id)
        }
        else -> {
            // Keeps source order and any duplicates, and every element must be Identifiable. For
            // example, ids {2} over source ids 1, 2, 2 returns both 2s.
            val source = target as List<*>
            val ids = value as Set<*>
            val result = ArrayList<Any?>()
            for (element in source) {
                if (ids.contains((element as Identifiable).id)) {
                    result.add(element)
                }
            }
            result
        }
    }
}
