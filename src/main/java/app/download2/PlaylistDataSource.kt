package app.download2

import app.velvetec.SongCollection
import cache.CacheKeys
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import qualarel.com.zumbacommons.extensions.onlySuccess
import repository.PlaylistRepository
import velvetec.ModularPlaylistRepository
import result.ResultStatus as DownloadResult
import zumba.com.syncplay.api.model.Playlist

/**
 * Adapts PlaylistRepository to ModularPlaylistRepository, turning playlists into SongCollections
 * (a Playlist is the SongCollection that gets downloaded).
 */
class PlaylistDataSource(val playlistsDao: PlaylistRepository) : ModularPlaylistRepository {

    override fun observePlaylists(): Observable<*> {
        return RxJavaInterop.toV2Observable(playlistsDao.playlists)
    }

    override fun observeSongCollections(): Observable<*> {
        return RxJavaInterop.toV2Observable(playlistsDao.playlistStream.map { playlist -> playlist as SongCollection })
    }

    /**
     * The playlist as last cached, or null when it was never loaded.
     */
    override fun getPlaylist(id: Long): Playlist? {
        val key = CacheKeys.forPlaylist(id)
        return playlistsDao.cacheMaker.createCall<Playlist>(key.key, key.type).get()
    }

    override fun observeSyncState(): Observable<*> {
        return RxJavaInterop.toV2Observable(playlistsDao.refreshSubject)
    }

    override fun downloadPlaylist(id: Long): Observable<DownloadResult<Throwable, SongCollection>> {
        // Each load result is wrapped as a download result; the first one is used.
        return RxJavaInterop.toV2Observable(playlistsDao.getPlaylist(id).playlistObservable.take(1))
            .map { result ->
                if (result.isData()) DownloadResult.Success<Throwable, SongCollection>(result.data())
                else DownloadResult.Failure<Throwable, SongCollection>(result.error())
            }
    }

    /** Ids of playlists that were in the user's list and are gone from its next version. */
    override fun observeRemovedPlaylists(): Observable<Long> {
        return RxJavaInterop.toV2Observable(playlistsDao.playlists.onlySuccess().map { list -> list.map { it.id }.toSet() })
            .buffer(2, 1)
            .filter { it.size == 2 }
            .flatMapIterable { (before, after) -> before - after }
    }

    override fun observePlaylistSongChanges(): Observable<Pair<Long, String>> {
        return RxJavaInterop.toV2Observable(playlistsDao.playlistPairSubject)
    }

    override fun observePlaylistUpdates(): Observable<Long> {
        return RxJavaInterop.toV2Observable(playlistsDao.playlistIdSubject)
    }

    /** The downloadable songs of the playlist as last cached; none when it was never loaded. */
    override fun observeSongs(playlistId: Long): Observable<*> {
        return Observable.fromCallable { getPlaylist(playlistId)?.downloadableSongs ?: emptyList() }
    }
}
