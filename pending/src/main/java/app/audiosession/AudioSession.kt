package app.audiosession

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.audio.player.AudioPlayer
import audio.player.engine.PlayerEventStreams
import app.cast.RemoteRoutes
import app.music.player.PlayerSessionController
import relay.ValueRelay
import audio.player.engine.AudioPlayerBase
import app.logging.AppLogger
import app.player.loading.LoadingCombiner
import app.player.loading.LoadingState
import app.player.loading.LoadingStateMapper
import app.player.loading.PlayingStateMapper
import app.player.loading.TrackFinishedMapper
import session.MediaSession
import app.playback.EventSource
import app.player3.AudioPlayerController
import app.player3.MediaSessionHolder
import qualarel.com.zumbacommons.extensions.filterNonNull
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class AudioSession(
    val audioPlayer: AudioPlayer,
    val context: Context,
    val userNotLoggedInObservable: Observable<Unit>,
    val sessionHolder: MediaSessionHolder,
    val playlistUpdates: PlaylistUpdates,
    val uiScheduler: Scheduler,
    val computationScheduler: Scheduler,
    val remoteRoutes: RemoteRoutes,
    val mediaServiceProvider: MediaServiceProvider,
    val castHelper: PlayerSessionController,
    val logger: AppLogger
) : AudioPlayerController {

    val subscriptions = CompositeSubscription()
    var callbacks: SessionActionHandler? = null

    val playlistSubject: PublishSubject<PlayerCommand> = PublishSubject.create()

    /**
     * The subject starts at "no_session_id", so subscribers get a value before any session exists;
     * setMuted restores this value.
     */
    val sessionIdSubject: BehaviorSubject<String> = BehaviorSubject.create(
        "no_session_id"
    )
    val sessionIdObservable: BehaviorSubject<String> = sessionIdSubject

    override val player: PlayerEventStreams
        get() = audioPlayer.playerEventStreams

    // combines the playing, buffering, track finished and break pending streams
    override fun observeLoading(): Observable<Boolean> {
        val isPlayingObservable = collectionQueue
        val isBufferingObservable = audioPlayer.playerEventStreams.loadingStream
        val trackFinishedObservable = audioPlayer.nextTrackStream
        val isBreakPendingObservable = audioPlayer.breakPending
        val scheduler = computationScheduler

        // distinctUntilChanged stops repeated values from restarting the switchMap inner stream.
        val playing = isPlayingObservable.distinctUntilChanged()
            .switchMap(PlayingStateMapper(scheduler, 0)::call)
        val buffering = isBufferingObservable.distinctUntilChanged()
            .switchMap(LoadingStateMapper(scheduler, 0)::call)
            .startWith(LoadingState.Kind.NONE)
        val trackFinished = trackFinishedObservable
            .switchMap(TrackFinishedMapper(scheduler)::call)
            .startWith(false)
        val breakPending = isBreakPendingObservable
            .switchMap(LoadingStateMapper(scheduler, 0)::call)
            .startWith(LoadingState.Kind.NONE)

        // combineLatest emits only once all four streams have emitted. startWith seeds three of
        // them, so the first value waits only on the playing stream.
        return Observable.combineLatest(
            playing,
            buffering,
            trackFinished,
            breakPending,
            LoadingCombiner()::call
        )
    }

    override val analyticsTracker: BehaviorSubject<String>
        get() = sessionIdObservable

    override fun setMuted(destroy: Boolean) {
        audioPlayer.reset()
        // The cast throws if the session id is null or not a String.
        val sessionId = audioPlayer.sessionId.value as String
        val options = audioPlayer.options
        options.resetState(sessionId)
        // Only playlist and category sessions have their flag set back to false. For these ids a
        // cache entry must exist, or the cast throws.
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_"))
            options.sessionFlagCache.get(sessionId).set(false)

        audioPlayer.subscriptions.clear()
        audioPlayer.log("stop and cleared")

        // analyticsTracker and sessionIdObservable both return this subject, so their subscribers
        // see the reset id.
        sessionIdSubject.onNext("no_session_id")
        // The stopped session stops being the current one (a new session sets itself again).
        sessionHolder.clearSession(this)
        // releases the audio route
        if (remoteRoutes.isActive && remoteRoutes.routeType == RemoteRoutes.RouteType.AUDIO) {
            val router = remoteRoutes.mediaRouter
            remoteRoutes.logger.log("RemoteRoutes", "release")
            if (remoteRoutes.routeType == RemoteRoutes.RouteType.AUDIO)
                router.unselect(3)
            remoteRoutes.onNextSubject.onNext(Unit)
            router.removeCallback(remoteRoutes.routerCallback)
            // Clearing isActive makes a later call skip the release.
            remoteRoutes.isActive = false
        }
        // clear() unsubscribes the current subscriptions but leaves the container usable for new
        // ones.
        subscriptions.clear()

        // The media session and service are released only when destroy is true; otherwise they
        // stay for reuse.
        if (destroy) {
            mediaSession?.release()
            mediaSession = null
            mediaServiceProvider.release(context)
        }
    }

    // start playing player
    override fun play() {
        audioPlayer.controller.play()
    }

    override fun observePlaying():
            Observable<Boolean> = sessionIdSubject.map { it != "no_session_id" }

    override val playbackState: Observable<Player>
        get() = audioPlayer.playersManager.activePlayerObservable
            .filter { it != null }.map { it!!.getPlayer() }

    override val playbackProgress: Observable<MediaSession>
        get() = audioPlayer.playerEventStreams.playerMediaStream
            .filterNonNull()
            .map { media -> media as MediaSession }

    override val playerCallbacks: PublishSubject<*>
        get() = audioPlayer.playbackEvents

    override val playerStatus: EventSource
        get() = audioPlayer.controller

    override val collectionQueue: Observable<Boolean>
        get() = audioPlayer.playerEventStreams.playerEventStreams.isPlayingStream

    var mediaSession: MediaController? = null
    override fun toString(): String = "AudioSession(${sessionIdSubject.value})"
}
