package app.playlist

import cache.CacheKeys
import app.callbacks.DelegatingAdapter
import app.callbacks.FlatMapAdapter
import app.callbacks.MappingAdapter
import sync.cache.CacheOrRequest
import app.callbacks2.Data
import app.callbacks2.unwrap
import app.dispatch.IndexedSelector
import app.dispatch.SelectorAdapter
import app.music.download.MusicDownloadManager
import app.network.status.NetworkStatusManager
import app.network.status.toRxObservable
import app.dispatch.DelegatingCallback
import app.operators.TimedOperator
import app.playlist2.ResultFunction
import app.preferences.AppPreferences
import app.relays.EventRelay
import app.repository.PlaylistRepository
import app.scheduling.WorkScheduler
import app.shared.filterNonEmpty
import app.user.UiActionHandler
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.toAny
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import zumba.com.syncplay.api.model.Playlist
import java.util.concurrent.TimeUnit

/**
 * Every stream is built in init and nothing is subscribed here, so no request runs until a
 * subscriber attaches.
 */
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

    init {
        val playlistRequest = playlistsDao.playlistRequest(playlistId)
        val requestedId = playlistRequest.playlistId
        // Refreshes that pass the filter built from this request are merged in, so later refreshes
        // re-emit through the same stream.
        val remotePlaylist = playlistsDao.apiCallFactory.getUserPlaylist(requestedId)
            .mergeWith(
                playlistsDao.refreshes
                    .filter(ResultFunction(UiActionHandler(playlistRequest, 3), 13))
            )
            .subscribeOn(playlistsDao.scheduler)
        val cacheKeys = CacheKeys.forPlaylist(requestedId)
        val unit = TimeUnit.SECONDS
        val cacheCall = playlistsDao.cacheKeyProvider.createCall(cacheKeys.homeKey, cacheKeys.musicKey)
        // replay(1).refCount() shares one upstream among playlist, error, isPlayable and
        // isEditable. A late subscriber gets the last response. The upstream is released once all
        // of them unsubscribe.
        val response = CacheOrRequest(remotePlaylist, cacheCall, playlistsDao.scheduler, 0L, unit)
            .cacheOrRequest()
            .toResponseOrError()
            .replay(1)
            .refCount()

        // Only updates matching this playlistId pass. They are turned into plain Any events.
        playlistChanges =
            playlistsDao.updates.filter(PredicateFunction2(PlaylistUpdates(playlistId), 0))
                .toAny()
                .observeOn(uiScheduler)

        // The latest success is kept, so playlistResult and refreshedPlaylist subscribers get it
        // at once.
        playlist = response
            .onlySuccess()
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

        playlistResult = playlist.unwrap()

        // There is no observeOn, so errors arrive on whichever thread response emits on.
        error = response.onlyError()

        isPlayable = response
            .map(ForwardingAdapter(IdEqualsPredicate(0), 0))
            .observeOn(uiScheduler)

        isEditable = response
            .lift(DelegatingCallback(SelectorAdapter(IndexedSelector(1), 1)))
            .map(DelegatingAdapter(MultiFunction2(0), 1))
            .observeOn(uiScheduler)

        isOnline = networkStatusManager.toRxObservable()
            .observeOn(uiScheduler)
            .replay(1).refCount()

        // Reacts only to downloaded-file changes that include playlistId. Work runs on
        // networkScheduler, and only true values reach uiScheduler. TimedOperator gets 5 seconds.
        readyForClass = appPreferences.downloadedFiles
            .filter(CallbackDispatcher(IdContainsPredicate(playlistId), 0))
            .subscribeOn(networkScheduler)
            .observeOn(networkScheduler)
            .flatMap(FlatMapAdapter(RemoveIdAction(this, playlistId), 1))
            .switchMap(ForwardingAction(ActionFunction2(this, 0), 0))
            .filterNonEmpty()
            .map(MappingAdapter(ActionFunction(this, 0), 1))
            .passIfTrue()
            .lift(TimedOperator(5L, unit, networkScheduler))
            .observeOn(uiScheduler)

        refreshSubject = EventRelay.create()

        // Each relay event is mapped to the latest playlistResult value.
        refreshedPlaylist = refreshSubject.mapToLatestFrom(playlistResult)
    }
}
