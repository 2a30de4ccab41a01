package app.playlist3

import Ec.g_2
import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import zumba.com.syncplay.api.model.ClonePlaylistRequest

class ClonePlaylistCall constructor(
        @JvmField val playlistsDao: PlaylistRepository,
        @JvmField val playlistId: Long
) : g_2<Any?, Observable<*>> {
    /**
     * The repository is refreshed only after the clone call emits, so the playlist list includes
     * the new copy before the response reaches subscribers.
     */
    override fun call(trigger: Any?): Observable<*> = playlistsDao.api.clonePlaylist(ClonePlaylistRequest(playlistId))
            .C(playlistsDao.ioScheduler)
            .doOnNext { playlistsDao.refresh() }
            .toResponseOrError()
}
