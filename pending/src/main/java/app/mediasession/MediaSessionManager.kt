package app.mediasession

import app.subjects.Subject
import app.streams.PlayerEventStream
import app.streams.PlayingDevicesOperator
import app.adapters.MappingAdapter
import app.adapters2.ActionDispatcher
import app.adapters2.ActivityDispatcher
import app.adapters2.DoOnNextAction
import app.adapters2.EmptyStateBinding
import app.adapters2.ResultDispatcher
import app.audiosession.ActionAdapter
import app.audiosession.SessionStateFunction
import app.callbacks2.ErrorCallback
import app.callbacks2.ScreenConfig
import app.errors.ErrorConsumer
import app.handlers.AudioStatsFunction
import app.handlers.CollectionHandlerFunction
import app.handlers.ErrorMappingFunction
import app.handlers.FormatAndRouteFunction
import app.handlers.SingleMappingFunction
import app.handlers.VideoMappingFunction
import app.player.TrackEventAdapter
import app.predicates.PredicateFunction
import app.player3.MediaSessionHolder
import app.playlist.CallbackAdapter
import app.playlist.CompletionAdapter
import app.playlist.FunctionRouterA
import app.playlist2.CaseFunction
import app.playlist2.MiscMapper
import app.playlist2.MultiCallbackHandler
import app.preferences.AppPreferences
import app.search.DispatchFunction1
import app.network.status.NetworkStatusManager
import app.network.status.toRxObservable
import app.tasks.ActionMapper
import app.tasks.MapFunction
import app.tasks.SessionListener
import app.tasks.SessionStateMapper
import app.view.callbacks.SwitchFunction2
import app.view.callbacks.SwitchFunction3
import app.view.callbacks.TipMappers
import app.ui4.logOnNext
import app.ui4.requireTag
import app.media2.SourceProvider
import playlists.PredicateFunction as PlaylistPredicateFunction
import rx.Observable
import app.scheduling.Scheduler
import zumba.com.syncplay.firebase.model.DeviceMeta
import qualarel.com.zumbacommons.extensions.*
import java.util.concurrent.TimeUnit
import app.database.DeviceSession
import app.loading.LoadResultCollector
import app.state.StateSwitchFunction
import app.results.ResultFunction

/**
 * All streams are wired in the constructor, and source is connected there, so work starts as soon
 * as an instance exists.
 */
class MediaSessionManager(appPreferences: AppPreferences,
                          mediaSessionHolder: MediaSessionHolder,
                          networkManager: NetworkStatusManager,
                          firebaseMediaSession: MediaSessionNode,
                          networkScheduler: Scheduler,
                          uiScheduler: Scheduler) : SourceProvider {

    val events: Observable<Any>
    /**
     * Each emission feeds three paths: a state item into source, the player-without-session chain
     * and the chain that reads user and userId.
     */
    val switchDeviceToBeActive = Subject.create<Any>()

    companion object {
        private const val TAG = "FirebaseMediaSessionManager"

        @JvmStatic
        fun DeviceSession.writeDevice(device: DeviceMeta) {
            device.id
            requireTag(TAG)
            database
                    .write(device)
        }
    }

    override val source: PlayerEventStream
    val userId: Observable<String>
    val activeDevice: Observable<DeviceMeta>
    val sessionId: Observable<String>

    init {
        // Null ids are dropped. replay(1) with refCount shares one subscription and gives the
        // latest id to late subscribers.
        userId = appPreferences.deviceIdObservable
                .filterNonNull()
                .observeOn(networkScheduler)
                .subscribeOn(networkScheduler)
                .replay(1)
                .refCount()

        // Shared so the success branch below and the error merge at the end reuse one upstream
        // subscription.
        val activeDeviceResponse = firebaseMediaSession.result
                .onlySuccess()
                .map(TrackEventAdapter(MiscMapper(6), 11))
                .map(MappingAdapter(CollectionHandlerFunction(4), 13))
                .toResponseOrError()
                .replay(1)
                .refCount()

        val loggedActiveDevice = activeDeviceResponse
                .onlySuccess()
                .logOnNext(tag = TAG, message = ErrorMappingFunction(6))

        activeDevice = loggedActiveDevice
                .observeOn(uiScheduler)

        sessionId = loggedActiveDevice
                .map(ActionMapper(SwitchFunction2(2), 9))
                .map(ScreenConfig(SwitchFunction3(5), 9))
                .logOnNext(tag = TAG, message = CaseFunction(7))
                .replay(1)
                .refCount()

        // throttleLast keeps only the newest value in each 300 ms window, so a burst of session
        // changes collapses to one.
        val isReceivedSessionStart = mediaSessionHolder.sessionChanges
                .switchMap(MultiCallbackHandler(FunctionRouterA(6), 15))
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .replay(1)
                .refCount()

        // Seeded with PlayingDevices(null, null). PlayingDeviceFilter then passes only a move from
        // this device's id to another real id.
        val playingInfo = sessionId
                .o(PlayingDevicesOperator(
                        PlayingDevices(null, null),
                        EmptyStateBinding(PlayingDevicesScan(), 12)))
                .w()
                .withLatestFrom(userId, CallbackAdapter(PlayingDeviceFilter(), 21))
                .passIfTrue()
                .passIfTrue(isReceivedSessionStart)

        // replay(1) without refCount: nothing reaches subscribers until connect() below, and the
        // latest item is kept for late subscribers.
        source = Observable.merge(
                networkManager.toRxObservable()
                        .switchMap(CompletionAdapter(DispatchFunction1(this, 8), 15)),

                switchDeviceToBeActive
                        .map(SessionStateMapper()))
                .logOnNext(tag = TAG, message = TipMappers(4))
                .observeOn(uiScheduler)
                .replay(1)

        // isReceivedSessionStart is split here: true values go this way, false ones to
        // isDeviceReceivedOnline.
        val isDeviceLeftOnline = isReceivedSessionStart
                .passIfTrue()
                .logOnNext(tag = TAG, message = PlaylistPredicateFunction(5))

        val isDeviceReceivedOnline = isReceivedSessionStart
                .passIfFalse()
                .logOnNext(tag = TAG, message = VideoMappingFunction(5))

        val playerWithoutSession = switchDeviceToBeActive
                .switchMap(MapFunction(this, 13))
                .logOnNext(tag = TAG, message = PredicateFunction(5))
                .toAny()

        val stopSources = mediaSessionHolder.currentSession
                .switchMap(StateSwitchFunction(AudioStatsFunction(5)))
                .passIfFalse(source)

        events = Observable.merge(stopSources, playingInfo)
                .observeOn(uiScheduler)

        // Connected once, here. The returned subscription is not kept, so source stays connected.
        source.connect()

        isDeviceLeftOnline
                .passIfTrue(source)
                .mapToLatestFrom(firebaseMediaSession.user, userId)
                .z(ActionAdapter(FormatAndRouteFunction(this), 19))

        isDeviceReceivedOnline
                .mapToLatestFrom(firebaseMediaSession.user, sessionId, userId)
                .z(ActionDispatcher(SessionStateFunction(this), 17))

        switchDeviceToBeActive
                .mapToLatestFrom(firebaseMediaSession.user, userId)
                .z(ActivityDispatcher(SingleMappingFunction(this), 18))

        playerWithoutSession
                .mapToLatestFrom(mediaSessionHolder.currentSession)
                .z(ResultDispatcher(ErrorCallback(3), 10))

        // Errors from the result stream, the login session and the active-device response all go
        // to one handler.
        Observable.merge(
                Observable.merge(firebaseMediaSession.result.onlyError(), firebaseMediaSession.error),
                activeDeviceResponse
                        .k(ResultFunction(LoadResultCollector()))
                        .map(SessionListener()))
                .z(DoOnNextAction(ErrorConsumer(4), 11))
    }

    /**
     * Previous and current session ids. Both are null before the first id arrives.
     */
    data class PlayingDevices(val previous: String?, val current: String?)
}
