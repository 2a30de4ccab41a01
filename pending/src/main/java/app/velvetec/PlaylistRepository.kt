package app.velvetec

import results.DownloadResult
import streams.StreamCollection
import streams.StreamFlow
import zumba.com.syncplay.api.model.Playlist

interface PlaylistRepository {
    fun observeSongCollections(): StreamFlow
    fun observeSyncState(): StreamCollection
    fun observePlaylists(): StreamFlow
    /**
     * Nullable, so callers must handle a missing playlist.
     */
    fun getPlaylist(id: Long): Playlist?
    fun downloadPlaylist(id: Long): Y9.l_2<DownloadResult<Throwable, SongCollection>>
}
