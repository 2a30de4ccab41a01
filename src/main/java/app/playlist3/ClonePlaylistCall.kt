/*
 * Sends a clone request for the stored playlist id on the repository's network scheduler,
 * refreshes the repository on each response, and wraps the result as an Outcome through
 * toResponseOrError.
 */
package app.playlist3

import rx.functions.Func1
import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import rxresponse.Outcome
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.ClonePlaylistRequest

class ClonePlaylistCall constructor(
        @JvmField val playlistsDao: PlaylistRepository,
        @JvmField val playlistId: Long
) : Func1<Any?, Observable<Outcome<Playlist>>> {
    /**
     * The trigger value is ignored, so any click value can start a clone.
     */
    override fun call(trigger: Any?): Observable<Outcome<Playlist>> = playlistsDao.playlistsApi.clonePlaylist(ClonePlaylistRequest(playlistId))
            .subscribeOn(playlistsDao.networkScheduler)
            .doOnNext { playlistsDao.refresh() }
            .toResponseOrError()
}
