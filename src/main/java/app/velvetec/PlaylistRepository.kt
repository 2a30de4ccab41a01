package app.velvetec

import io.reactivex.Observable
import result.ResultStatus as DownloadResult
import zumba.com.syncplay.api.model.Playlist

interface PlaylistRepository {
    fun observeSongCollections(): Observable<*>
    fun observeSyncState(): Observable<*>
    fun observePlaylists(): Observable<*>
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
