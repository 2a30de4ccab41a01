package app.playlist3

import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import rxresponse.Outcome
import zumba.com.syncplay.api.model.Playlist
import rx.functions.Func1

/**
 * Loads the playlist again after it was changed elsewhere (a rename), and publishes it to the
 * repository's playlist stream so every open request for that id sees it.
 */
class PlaylistUpdateCall(
        @JvmField val playlistsDao: PlaylistRepository,
        @JvmField val playlistId: Long
) : Func1<Any?, Observable<Outcome<Playlist>>> {
    override fun call(trigger: Any?): Observable<Outcome<Playlist>> = playlistsDao.playlistsApi.getUserPlaylist(playlistId)
            .subscribeOn(playlistsDao.networkScheduler)
            .doOnNext { playlistsDao.playlistSubject.onNext(it) }
            .toResponseOrError()
}
