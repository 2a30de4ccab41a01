/*
 * Loads one playlist, exposes its crossfade length, and on each save request writes the playlist
 * back with the seconds last reported through seekSubject. The load result and the save result are
 * each shared with replay(1).refCount(). Because of this, the view's several subscriptions reuse a
 * single request instead of each starting its own. All output streams are delivered on the given
 * UI scheduler.
 */
package crossfade

import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toUnit
import player.analytics.Analytics
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class CrossfadePresenter internal constructor(playlistsDao: PlaylistRepository, analytics: Analytics, playlistId: Long, uiScheduler: Scheduler) {
    val saveSubject: PublishSubject<Any>
    val seekSubject: BehaviorSubject<Int>
    val playlistsDao: PlaylistRepository
    val analytics: Analytics
    val saved: Observable<Unit>
    val duration: Observable<Int>
    val errors: Observable<Throwable>
    val isLoading: Observable<Boolean>
    val isSaveEnabled: Observable<Boolean>

    /** The playlists store ([playlistsDao]). */
    val playlistRepository: PlaylistRepository get() = playlistsDao

    init {
        this.playlistsDao = playlistsDao
        this.analytics = analytics
        // take(1) means later changes to the stored playlist are not picked up; the first result
        // is the one that gets edited and saved.
        val playlistEntityResult = playlistsDao.getPlaylist(playlistId).playlistObservable
                .take(1)
                .replay(1).refCount()
        val playlistEntityLive = playlistEntityResult.onlySuccess()
                .replay(1).refCount()
        seekSubject = BehaviorSubject.create()
        saveSubject = PublishSubject.create()
        duration = playlistEntityLive.map { playlist -> playlist.crossfade }
                .observeOn(uiScheduler)
        val save = saveSubject
                .mapToLatestFrom(playlistEntityLive)

        // withLatestFrom drops a save until seekSubject holds a value, and switchMap cancels an
        // unfinished update when a newer save arrives.
        val saveResult = save
                .withLatestFrom(seekSubject) { playlist, seconds -> Pair(playlist, seconds) }
                .switchMap { (playlist, seconds) -> playlistsDao.updatePlaylist(playlist.copy(crossfade = seconds)) }
                .replay(1).refCount()

        saved = saveResult.onlySuccess().toUnit().observeOn(uiScheduler)
        errors = Observable.merge(playlistEntityResult.onlyError(), saveResult.onlyError())
                .observeOn(uiScheduler)
        isLoading = Observable.merge(
                saveSubject.mapToTrue(), saveResult.mapToFalse())
                .startWith(false).observeOn(uiScheduler)
        // Save starts off and turns on once the playlist loads. It turns off while a save is
        // pending and back on after a result or any error: load, click, success gives false, true,
        // false, true.
        isSaveEnabled = Observable.merge(
                saveSubject.mapToFalse(),
                playlistEntityLive.mapToTrue(),
                errors.mapToTrue(),
                saveResult.mapToTrue())
                .startWith(false).observeOn(uiScheduler)
    }
}
