package app.velvetec

import io.reactivex.Observable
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
    fun downloadPlaylist(id: Long): Observable<DownloadResult<Throwable, SongCollection>>

    /** Ids of removed playlists (MusicDownloadManager drops their downloads). */
    fun observeRemovedPlaylists(): Observable<Long>

    /** (playlist id, song id) of each song added to or removed from a playlist. */
    fun observePlaylistSongChanges(): Observable<Pair<Long, String>>

    /** Ids of updated playlists. */
    fun observePlaylistUpdates(): Observable<Long>

    /** The stored songs of the playlist [playlistId] (MusicDownloadManager removes a playlist's songs from it). */
    fun observeSongs(playlistId: Long): Observable<*>
}
