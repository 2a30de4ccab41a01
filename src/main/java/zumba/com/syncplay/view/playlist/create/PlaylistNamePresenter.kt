/*
 * Turns submit clicks plus the latest typed name into a create or rename repository call, chosen
 * by the action. It exposes results, errors and a loading flag as observables. The fragment feeds
 * only submitSubject and nameSubject, and every output is derived from those two.
 */
package zumba.com.syncplay.view.playlist.create

import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toUnit
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import zumba.com.syncplay.api.model.Playlist

class PlaylistNamePresenter(playlistDao: PlaylistRepository, action: PlaylistAction, uiScheduler: Scheduler) {
    val submitSubject: PublishSubject<Any> = PublishSubject.create()
    val nameSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val savedPlaylist: Observable<Playlist>
    val savedPlaylistIdAndName: Observable<Pair<Long, String>>
    val errors: Observable<Throwable>
    val nameSubmitted: Observable<Unit>
    val loading: Observable<Boolean>

    init {
        // Only non-blank names go on to a request; blank submits feed nameSubmitted instead.
        val submittedText = submitSubject.mapToLatestFrom(nameSubject)
                .filter { it.isNotBlank() }

        // switchMap drops a pending create when a newer submit arrives. replay(1).refCount shares
        // one request among its several subscribers and replays the last outcome to late ones.
        val newRemote = submittedText
                .filter { action is PlaylistAction.Create }
                .switchMap { playlistDao.createNewPlaylist(it) }
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        val playlistName = submittedText
                .filter { action is PlaylistAction.Rename }
                .map { (action as PlaylistAction.Rename).playlist.id to it }
                .switchMap { (playlistId, name) -> playlistDao.renamePlaylist(playlistId, name) }
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        savedPlaylist = playlistName.onlySuccess()
        savedPlaylistIdAndName = newRemote.onlySuccess()
                .withLatestFrom(nameSubject) { id, name -> id to name }

        errors = Observable.merge(newRemote.onlyError(), playlistName.onlyError())

        nameSubmitted = submitSubject.mapToLatestFrom(nameSubject)
                .filter { it.isBlank() }
                .toUnit()
        // Emits true on each non-blank submit and false when either request emits.
        loading = Observable.merge(submittedText.mapToTrue(), newRemote.mapToFalse(), playlistName.mapToFalse())
    }

}
