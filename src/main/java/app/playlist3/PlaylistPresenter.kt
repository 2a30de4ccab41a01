/*
 * Turns delete requests pushed into actions into a shared stream of outcomes. That stream is split
 * into success and error streams for the dialog, plus a busy flag. Each action runs a fresh
 * DeletePlaylistCall, and switchMap drops a pending call when a newer action arrives.
 */
package app.playlist3

import app.playlist.ForwardingAdapter
import app.preferences.AppPreferences
import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toAny
import rx.Observable
import rx.Scheduler
import rxresponse.Outcome

class PlaylistPresenter(
    playlistsDao: PlaylistRepository,
    playlistId: Long,
    appPreferences: AppPreferences,
    uiScheduler: Scheduler
) {
    
    val actions: rx.subjects.PublishSubject<Any> = rx.subjects.PublishSubject.create()
    val playlists: Observable<Any>
    val errors: Observable<Throwable>
    val editEnabled: Observable<Boolean>
    
    init {
        val deleteCall = DeletePlaylistCall(playlistsDao, playlistId)
        // replay(1).refCount() shares one upstream among playlists, errors and editEnabled and
        // gives late subscribers the last outcome while any subscriber remains.
        @Suppress("UNCHECKED_CAST")
        val playlistsOrError = actions
            .switchMap { deleteCall.call(it) as Observable<Outcome<Any?>> }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()
        
        // Successful outcomes pass through PlaylistFunction with appPreferences before being
        // widened to Any.
        playlists = playlistsOrError
            .onlySuccess()
            .doOnNext(ForwardingAdapter(PlaylistFunction(0, playlistId, appPreferences), 8)::call_2)
            .toAny()
        
        errors = playlistsOrError.onlyError()
        
        // The flag turns true when an action is pushed and false when its outcome arrives, whether
        // success or error.
        editEnabled = Observable.merge(
            actions.mapToTrue(),
            playlistsOrError.mapToFalse()
        )
    }
}
