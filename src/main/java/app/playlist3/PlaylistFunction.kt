package app.playlist3

import app.preferences.AppPreferences
import app.repository.PlaylistRepository

/**
 * What runs after a playlist was deleted, by kind: 0 forgets the playlist's offline flag
 * (target: AppPreferences), 1 makes the playlist lists load again (target: PlaylistRepository).
 */
internal class PlaylistFunction(
    private val kind: Int,
    private val playlistId: Long,
    private val target: Any
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> (target as AppPreferences).updateOfflinePlaylist(playlistId, false)
            else -> (target as PlaylistRepository).refreshSubject.onNext(Unit)
        }
        return Unit
    }
}
