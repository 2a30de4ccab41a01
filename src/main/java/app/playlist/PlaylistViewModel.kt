/*
 * Builds the reactive streams a playlist screen subscribes to. All of them are derived once, in
 * init, from a single playlist response taken from the cache or fetched from the network. That
 * response is shared through replay(1).refCount() and fans out into the loaded playlist, its
 * errors, a loading flag and an offline-failure flag. Other streams report connectivity, change
 * events for this playlist, and whether a downloaded playlist is ready for class.
 */
package app.playlist

import cache.CacheKeys
import sync.cache.CacheOrRequest
import app.callbacks2.Data
import app.callbacks2.unwrap
import app.music.download.MusicDownloadManager
import app.network.status.NetworkStatusManager
import app.preferences.AppPreferences
import app.relays.EventRelay
import app.repository.PlaylistRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import app.shared.filterNonEmpty
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.toAny
import qualarel.com.zumbacommons.extensions.toResponseOrError
import retrofit2.adapter.rxjava.Result
import rx.Observable
import app.operators.TimedOperator
import app.scheduling.WorkScheduler
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import java.util.concurrent.TimeUnit

class
PlaylistViewModel(
    playlistsDao: PlaylistRepository,
    playlistId: Long,
    uiScheduler: WorkScheduler,
    networkScheduler: WorkScheduler,
    val appPreferences: AppPreferences,
    val musicDownloadManager: MusicDownloadManager,
    networkStatusManager: NetworkStatusManager
) {

    val playlistChanges: Observable<Any>

    val playlist: Observable<Data<Playlist>>

    val playlistResult: Observable<Playlist>

    val error: Observable<Throwable>

    val isPlayable: Observable<Boolean>

    val isEditable: Observable<Boolean>

    val isOnline: Observable<Boolean>

    val readyForClass: Observable<Boolean>

    val refreshSubject: EventRelay<Any>

    val refreshedPlaylist: Observable<Playlist>

    /** The download manager (musicDownloadManager). */
    val downloadManager: MusicDownloadManager
        get() = musicDownloadManager

    init {
        val playlistRequest = playlistsDao.playlistRequest(playlistId)
        val requestedId = playlistRequest.playlistId
        // The one-off fetch is merged with later refresh emissions for the same id, so pushed
        // updates go through the same cache and response pipeline.
        val remotePlaylist = playlistsDao.apiCallFactory.getUserPlaylist(requestedId)
            .mergeWith(
                playlistsDao.refreshes
                    .filter { it.id == requestedId }
            )
            .subscribeOn(playlistsDao.scheduler)
        val cacheKeys = CacheKeys.forPlaylist(requestedId)
        val unit = TimeUnit.SECONDS
        val cacheCall = playlistsDao.cacheMaker.createCall<Playlist>(cacheKeys.key, cacheKeys.type)
        // CacheOrRequest gets the cache call and a time of 0 in seconds. replay(1).refCount()
        // makes every subscriber share one upstream request, replays the last response to late
        // subscribers, and disconnects when no subscribers remain.
        val response = CacheOrRequest(remotePlaylist, cacheCall, playlistsDao.scheduler, 0L, unit)
            .cacheOrRequest()
            .toResponseOrError()
            .replay(1)
            .refCount()

        // Emits on the UI scheduler each time the repository signals this playlist's id.
        playlistChanges =
            playlistsDao.playlistIdSubject.filter { it == playlistId }
                .toAny()
                .observeOn(uiScheduler)

        // This stream is shared on its own so that playlistResult and selectionState read one
        // UI-thread copy of the last success.
        playlist = response
            .onlySuccess()
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

        playlistResult = playlist.unwrap()

        error = response.onlyError()

        // True until the first response (data or error) arrives.
        isPlayable = response
            .map { false }
            .startWith(true)
            .observeOn(uiScheduler)

        // True when the request failed for want of a network (MultiFunction2 kind 0's test).
        isEditable = response
            .map { it.isError() && MultiFunction2(0).invoke(Result.error<Any>(it.error())) as Boolean }
            .observeOn(uiScheduler)

        // BackpressureStrategy.LATEST keeps only the newest connectivity value when the consumer
        // falls behind. replay(1) gives new subscribers the current state at once.
        isOnline = RxJavaInterop.toV1Observable(networkStatusManager.observeHasInternet(), BackpressureStrategy.LATEST)
            .observeOn(uiScheduler)
            .replay(1).refCount()

        // Reacts to the downloaded-files preference. It passes only values for which the
        // IdContainsPredicate check on this id is true, runs RemoveIdAction on each one, and loads
        // the playlist's songs. Empty song lists are dropped, the rest are mapped to a boolean,
        // and only true passes. The result then goes through TimedOperator (5 seconds on the
        // network scheduler) before delivery on the UI scheduler.
        @Suppress("UNCHECKED_CAST")
        readyForClass = appPreferences.downloadedFiles
            .filter { CallbackDispatcher(IdContainsPredicate(playlistId), 0).call(it) as Boolean }
            .subscribeOn(networkScheduler)
            .observeOn(networkScheduler)
            .doOnNext { RemoveIdAction(this, playlistId).invoke(it) }
            .switchMap { ForwardingAction(ActionFunction2(this, 0), 0).call(it) as Observable<List<PlaylistSong>> }
            .filterNonEmpty()
            .map { ActionFunction(this, 0).invoke(it) as Boolean }
            .passIfTrue()
            .lift(TimedOperator(5L, unit, networkScheduler))
            .observeOn(uiScheduler)

        refreshSubject = EventRelay.create()

        // Each event pushed into refreshSubject is mapped to the latest playlistResult value.
        refreshedPlaylist = refreshSubject.mapToLatestFrom(playlistResult)
    }

    /** The playlist as loaded (ActionFunction2 kind 0 maps it to its songs). */
    val currentPlaylist: Observable<Playlist>
        get() = playlistResult

    /** The playlist's load state, as the playlist screen selects from it. */
    val selectionState: Observable<Data<Playlist>>
        get() = playlist

    /** The refresh events (refreshSubject), as the playlist screen combines them. */
    val refreshEvents: EventRelay<Any>
        get() = refreshSubject
}
