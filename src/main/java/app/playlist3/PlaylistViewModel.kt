/*
 * Turns clone, update and rename click subjects into result, error and loading streams for one
 * playlist id. Clone and update calls go through ClonePlaylistCall and PlaylistUpdateCall, and
 * results are delivered on the UI scheduler.
 */
package app.playlist3

import rx.subjects.PublishSubject
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import app.repository.PlaylistRepository
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Playlist

class PlaylistViewModel(playlistsDao: PlaylistRepository,
                        playlistId: Long,
                        uiScheduler: Scheduler) {
    @JvmField
    val cloneRequests: PublishSubject<Any> = PublishSubject.create()
    /** Duplicate clicks: a duplicate is a clone request ([cloneRequests]). */
    val duplicateClicks: PublishSubject<Any> get() = cloneRequests
    @JvmField
    val updateRequests: PublishSubject<Any> = PublishSubject.create()
    @JvmField
    val renameClicks: PublishSubject<Any> = PublishSubject.create()
    /**
     * The playlist to rename, loaded (from the cache or the server) on each rename click.
     */
    @JvmField
    val renameRequests: Observable<Playlist> = renameClicks
            .switchMap { playlistsDao.getPlaylist(playlistId).playlistObservable.onlySuccess().first() }
            .observeOn(uiScheduler)
    /**
     * replay(1).refCount() comes before observeOn, so cloneResult, cloneError and loading share
     * one clone call per request while subscribed. switchMap drops a clone that is still running
     * when another request arrives.
     */
    private val cloneResponses = cloneRequests.switchMap(ClonePlaylistCall(playlistsDao, playlistId))
            .replay(1).refCount()
            .observeOn(uiScheduler)

    @JvmField
    val cloneResult: Observable<Playlist> = cloneResponses.onlySuccess()
    /**
     * Here observeOn comes before the replay, so the shared, replayed outcomes are already on the
     * UI scheduler.
     */
    private val updateResponses = updateRequests.switchMap(PlaylistUpdateCall(playlistsDao, playlistId))
            .observeOn(uiScheduler)
            .replay(1).refCount()

    @JvmField
    val updateResult: Observable<Playlist> = updateResponses.onlySuccess()
    /**
     * Carries the errors of both clone and update calls.
     */
    @JvmField
    val cloneError: Observable<Throwable> = Observable.merge(cloneResponses.onlyError(),
            updateResponses.onlyError())
    /**
     * A duplicate or update click emits true and each response emits false; for example, one
     * update click gives true, then false when its outcome arrives.
     */
    @JvmField
    val loading: Observable<Boolean> = Observable.merge(Observable.from(arrayOf(
            cloneRequests.mapToTrue(),
            updateRequests.mapToTrue(),
            cloneResponses.mapToFalse(),
            updateResponses.mapToFalse())))

    /** Whether a clone or update call is running ([loading]). */
    val progress: Observable<Boolean> get() = loading

}
