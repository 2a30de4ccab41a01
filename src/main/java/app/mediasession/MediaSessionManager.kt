/*
 * Follows which device holds the user's media session in a realtime database entry, and reacts to
 * it on this device. Successful snapshots become a DeviceMeta, which feeds activeDevice and
 * sessionId. Pairs of consecutive session ids are passed through PlayingDeviceFilter to spot
 * another device taking over. source merges the internet-status mapping with switch requests into
 * an "is media admin" boolean. Everything is wired and subscribed inside init, and source is
 * connected there. Later callers only read the streams or call takePlayingSession.
 */
package app.mediasession

import app.subjects.Subject
import app.streams.PlayerEventStream
import app.adapters2.ActionDispatcher
import app.adapters2.ActivityDispatcher
import app.audiosession.SessionStateFunction
import android.util.Log
import app.handlers.AudioStatsFunction
import app.handlers.CollectionHandlerFunction
import app.handlers.ErrorMappingFunction
import app.handlers.FormatAndRouteFunction
import app.handlers.SingleMappingFunction
import app.handlers.VideoMappingFunction
import app.player3.MediaSessionHolder
import app.playlist.FunctionRouterA
import app.playlist2.CaseFunction
import app.preferences.AppPreferences
import app.search.DispatchFunction1
import app.network.status.NetworkStatusManager
import app.ui4.logOnNext
import app.ui4.requireTag
import app.media2.SourceProvider
import com.google.firebase.database.DataSnapshot
import playlists.PredicateFunction as PlaylistPredicateFunction
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import app.scheduling.Scheduler
import zumba.com.syncplay.firebase.model.DeviceMeta
import qualarel.com.zumbacommons.extensions.*
import java.util.concurrent.TimeUnit
import app.database.DeviceSession

/**
 * The SourceProvider contract is met by the source property.
 */
class MediaSessionManager(appPreferences: AppPreferences,
                          mediaSessionHolder: MediaSessionHolder,
                          networkManager: NetworkStatusManager,
                          firebaseMediaSession: MediaSessionNode,
                          networkScheduler: Scheduler,
                          uiScheduler: Scheduler) : SourceProvider {

    /**
     * Emits stop signals and takeover signals; the two streams feeding it are built further down
     * in init.
     */
    val events: Observable<Any>
    /**
     * Each onNext is a request that this device become active; it pushes true into source and
     * starts the waits and writes set up in init.
     */
    val switchDeviceToBeActive = Subject.create<Any>()

    /** Requests to make this device the active one (switchDeviceToBeActive). */
    val switchRequests get() = switchDeviceToBeActive

    /** Makes this device the one that plays ([switchDeviceToBeActive]). */
    fun takePlayingSession() = switchDeviceToBeActive.onNext(Unit)

    companion object {
        // Log tag used by every logOnNext call and by Log.e in this class.
        private const val TAG = "FirebaseMediaSessionManager"

        // Stores device as the value at this DeviceSession, calling requireTag with TAG before the
        // write.
        @JvmStatic
        fun DeviceSession.writeDevice(device: DeviceMeta) {
            device.id
            requireTag(TAG)
            setValue(device)
        }

        /** Writes [device] as the entry of [session] (the call form of [writeDevice]). */
        @JvmStatic
        @JvmName("writeDeviceTo")
        fun writeDevice(session: DeviceSession, device: DeviceMeta) = session.writeDevice(device)
    }

    /**
     * Whether this device is media admin; replay(1) makes it connectable, and it is connected in
     * init, so each later subscriber gets the latest value at once.
     */
    override val source: PlayerEventStream
    /**
     * This device's id from preferences with nulls dropped, shared and replaying the last value.
     */
    val userId: Observable<String>
    val activeDevice: Observable<DeviceMeta>
    /**
     * The id of the active device; it is never null downstream.
     */
    val sessionId: Observable<String>

    init {
        userId = appPreferences.deviceIdObservable
                .filterNonNull()
                .observeOn(networkScheduler)
                .subscribeOn(networkScheduler)
                .replay(1)
                .refCount()

        // Each successful snapshot is parsed to DeviceMeta; failures are split off later with
        // onlyError and logged at the end of init.
        val activeDeviceResponse = firebaseMediaSession.result
                .onlySuccess()
                .map { snapshot -> snapshot.getValue(DeviceMeta::class.java) }
                .map { CollectionHandlerFunction(4)(it) as DeviceMeta }
                .toResponseOrError()
                .replay(1)
                .refCount()

        val loggedActiveDevice = activeDeviceResponse
                .onlySuccess()
                .logOnNext(tag = TAG, message = ErrorMappingFunction(6))

        activeDevice = loggedActiveDevice
                .observeOn(uiScheduler)

        // A null id becomes the id of the no-device instance, so PlayingDeviceFilter always
        // receives a string.
        sessionId = loggedActiveDevice
                .map { it.id }
                .map { it ?: DeviceMeta.noDeviceInstance().id!! }
                .logOnNext(tag = TAG, message = CaseFunction(7))
                .replay(1)
                .refCount()

        // throttleLast lets only the last value in each 300 ms window through, so quick flips of
        // the session state collapse into one.
        val isReceivedSessionStart = mediaSessionHolder.sessionChanges
                .switchMap { FunctionRouterA(6)(it) as Observable<Boolean> }
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .replay(1)
                .refCount()

        // scan shifts ids into (previous, current) pairs from seed (null, null). With ids "A" then
        // "B" and userId "A": (null,"A") fails, ("A","B") passes. So this fires when this device
        // was active and another device took over. withLatestFrom drops pairs until userId has
        // emitted.
        val playingInfo = sessionId
                .scan(PlayingDevices(null, null)) { devices, id -> PlayingDevices(devices.current, id) }
                .share()
                .withLatestFrom(userId) { devices, id -> PlayingDeviceFilter()(devices, id) }
                .passIfTrue()
                .passIfTrue(isReceivedSessionStart)

        // switchMap drops the inner stream of the previous internet status whenever a new one
        // arrives; the v2 stream is bridged to v1 keeping only the latest value under
        // backpressure.
        source = Observable.merge(
                RxJavaInterop.toV1Observable(networkManager.observeHasInternet(), BackpressureStrategy.LATEST)
                        .switchMap { DispatchFunction1(this, 8)(it) as Observable<Boolean> },

                // a device switched to active is the media admin
                switchDeviceToBeActive
                        .map { true })
                .logOnNext(tag = TAG) { "isMediaAdmin: $it" }
                .observeOn(uiScheduler)
                .replay(1)

        // True session-start values, the ones routed through FormatAndRouteFunction below.
        val isDeviceLeftOnline = isReceivedSessionStart
                .passIfTrue()
                .logOnNext(tag = TAG, message = PlaylistPredicateFunction(5))

        // False session-start values, the ones routed through ActionDispatcher below.
        val isDeviceReceivedOnline = isReceivedSessionStart
                .passIfFalse()
                .logOnNext(tag = TAG, message = VideoMappingFunction(5))

        // switchMap drops a pending wait when a new request arrives; the replayed latest value of
        // source can end the wait at once.
        val playerWithoutSession = switchDeviceToBeActive
                .switchMap {
                    // waits until this device is the media admin
                    source.filter { admin -> admin }.take(1)
                }
                .logOnNext(tag = TAG) { "playerWithoutSession: $it" }
                .toAny()

        // A null session counts as false; the result is then gated by source.
        val stopSources = mediaSessionHolder.sessionStream
                .switchMap { session -> if (session == null) Observable.just(false) else AudioStatsFunction(5)(session) as Observable<Boolean> }
                .passIfFalse(source)

        // Connected here, once: each screen that subscribes later gets only the events that come after (no replay).
        events = Observable.merge<Any>(stopSources, playingInfo)
                .observeOn(uiScheduler)
                .publish().autoConnect(0)

        // Until this connect, source emits nothing, so playerWithoutSession, stopSources and the
        // gates below would never see an admin value.
        source.connect()

        // Only true values pass, and only while source gates them; each one is paired with the
        // latest user and userId.
        isDeviceLeftOnline
                .passIfTrue(source)
                .mapToLatestFrom(firebaseMediaSession.user, userId)
                .subscribe { FormatAndRouteFunction(6)(it) }

        // Paired with the latest user, sessionId and userId; nothing is passed on until all three
        // have emitted.
        isDeviceReceivedOnline
                .mapToLatestFrom(firebaseMediaSession.user, sessionId, userId)
                .subscribe(ActionDispatcher(SessionStateFunction(this), 17)::call_2)

        // Each switch request is paired with the latest user and userId before being dispatched.
        switchDeviceToBeActive
                .mapToLatestFrom(firebaseMediaSession.user, userId)
                .subscribe(ActivityDispatcher(SingleMappingFunction(6), 18)::call_2)

        // Another device took over: the session here pauses (SwitchDeviceDialog offers to play here again).
        playingInfo
                .mapToLatestFrom(mediaSessionHolder.sessionStream)
                .observeOn(uiScheduler)
                .subscribe { session -> session?.playerStatus?.pause() }

        playerWithoutSession
                .mapToLatestFrom(mediaSessionHolder.sessionStream)
                // the session that was waiting resumes on this device
                .subscribe { session -> session?.play() }

        // These subscriptions also keep the refCounted activeDeviceResponse connected while they
        // stay subscribed.
        Observable.merge(
                Observable.merge(firebaseMediaSession.result.onlyError(), firebaseMediaSession.error),
                activeDeviceResponse
                        .onlyError())
                .subscribe { error -> Log.e(TAG, "media session error", error) }
    }

    /**
     * The previous and current session ids built by the scan in init.
     */
    data class PlayingDevices(val previous: String?, val current: String?)
}

/** logOnNext with a message function of the handlers' (Any?) -> Any? form; its result is logged as text. */
private fun <T> Observable<T>.logOnNext(tag: String, message: (Any?) -> Any?): Observable<T> =
        logOnNext(tag) { message(it).toString() }
