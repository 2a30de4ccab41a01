/*
 * Adapts an AudioPlayer to the AudioPlayerController interface, mostly by passing its event
 * streams straight through. Session presence is tracked by one BehaviorSubject, shown under
 * several names; its "no_session_id" value means no session is active. observeLoading merges four
 * player streams into one loading flag. setMuted tears a session down in a fixed order: it resets
 * the player and its options, clears both subscription sets, emits the empty id, detaches from the
 * holder and releases an active audio route. When asked to destroy, it also drops the media
 * controller and the service.
 */
package app.audiosession

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.audio.player.AudioPlayer
import audio.player.engine.PlayerEventStreams
import app.cast.RemoteRoutes
import app.music.player.PlayerSessionController
import app.common.ObservableValue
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
import app.cache.functions.Func1
import app.cache.functions.Func4
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

// The loading mappers are the app's own function types; these give their rx forms.
private fun <T, R> Func1(f: Func1<T, R>) = rx.functions.Func1<T, R> { f.call(it) }
/**
 * Lets combineLatest in observeLoading take the app's four-argument function; each call forwards
 * its arguments unchanged.
 */
private fun <T1, T2, T3, T4, R> Func4(f: Func4<T1, T2, T3, T4, R>) =
    rx.functions.Func4<T1, T2, T3, T4, R> { a, b, c, d -> f.call(a, b, c, d) }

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

    /**
     * Cleared near the end of setMuted; audioPlayer.subscriptions is a separate set, cleared
     * earlier.
     */
    val subscriptions = CompositeSubscription()
    var callbacks: SessionActionHandler? = null

    /**
     * As a PublishSubject, it keeps no past values, so a command sent before anyone subscribes is
     * lost.
     */
    val playlistSubject: PublishSubject<PlayerCommand> = PublishSubject.create()

    /** The session action requests (playlistSubject), under the name the session wrapper reads. */
    val sessionActionSubject: PublishSubject<PlayerCommand>
        get() = playlistSubject

    /** Where the playlist updates come from (playlistUpdates). */
    val playlistRepository: PlaylistUpdates
        get() = playlistUpdates

    /**
     * New subscribers get the current id at once; "no_session_id" makes observePlaying emit false,
     * and setMuted emits it again on stop.
     */
    val sessionIdSubject: BehaviorSubject<String> = BehaviorSubject.create(
        "no_session_id"
    )
    /**
     * The same object as sessionIdSubject, so analyticsTracker and sessionId see the same
     * emissions.
     */
    val sessionIdObservable: BehaviorSubject<String> = sessionIdSubject

    /** The session id stream ([sessionIdSubject]) as the music lists read it. */
    val sessionId: BehaviorSubject<String> get() = sessionIdSubject

    override val player: PlayerEventStreams
        get() = audioPlayer.playerEventStreams

    // combines the playing, buffering, track finished and break pending streams
    override fun observeLoading(): Observable<Boolean> {
        // analyticsEventStream is collectionQueue, the player's is-playing stream.
        val isPlayingObservable = analyticsEventStream
        val isBufferingObservable = audioPlayer.playerEventStreams.loadingStream
        val trackFinishedObservable = audioPlayer.trackFinishedStream
        val isBreakPendingObservable = audioPlayer.breakPendingStream
        val scheduler = computationScheduler

        // distinctUntilChanged stops a repeated value from restarting the mapper; switchMap drops
        // the previous inner stream whenever a new value arrives.
        val playing = isPlayingObservable.distinctUntilChanged()
            .switchMap(Func1(PlayingStateMapper(scheduler, 0)))
        // startWith gives combineLatest a first value; playing has none, so nothing is emitted
        // until the player reports its playing state once.
        val buffering = isBufferingObservable.distinctUntilChanged()
            .switchMap(Func1(LoadingStateMapper(scheduler, 0)))
            .startWith(LoadingState.Kind.NONE)
        // This stream is not deduplicated, so every finish event restarts the mapper, even a
        // repeat.
        val trackFinished = trackFinishedObservable
            .switchMap(Func1(TrackFinishedMapper(scheduler)))
            .startWith(false)
        val breakPending = isBreakPendingObservable
            .switchMap(Func1(LoadingStateMapper(scheduler, 0)))
            .startWith(LoadingState.Kind.NONE)

        // Emits once all four streams have emitted, then again on every later change in any of
        // them; LoadingCombiner turns the four values into the result.
        return Observable.combineLatest(
            playing,
            buffering,
            trackFinished,
            breakPending,
            Func4(LoadingCombiner())
        )
    }

    override val analyticsTracker: BehaviorSubject<String>
        get() = sessionIdObservable

    /** Stops the session (the same as setMuted). */
    fun stop(destroy: Boolean) = setMuted(destroy)
    /**
     * With destroy false, the media controller and the service stay alive, so the session can be
     * reused.
     */
    override fun setMuted(destroy: Boolean) {
        audioPlayer.reset()
        // The cast needs the player's current session id to be a non-null String.
        val sessionId = audioPlayer.sessionId.value as String
        val options = audioPlayer.options
        options.resetState(sessionId)
        // Only ids with these prefixes get their cached flag set to false.
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_"))
            (options.sessionFlagCache.get(sessionId)
                    as ObservableValue<Boolean>).update(false)

        audioPlayer.subscriptions.clear()
        audioPlayer.log("stop and cleared")

        // Subscribers of observePlaying now receive false.
        sessionIdSubject.onNext("no_session_id")
        // The stopped session stops being the current one (a new session sets itself again).
        sessionHolder.clearSession(this)
        // releases the audio route
        if (remoteRoutes.isActive && remoteRoutes.routeType == RemoteRoutes.RouteType.AUDIO) {
            // Runs only while an audio route is active.
            val router = remoteRoutes.router
            remoteRoutes.logger.log("RemoteRoutes", "release")
            if (remoteRoutes.routeType == RemoteRoutes.RouteType.AUDIO)
                router.unselect(3)
            remoteRoutes.onNextSubject.onNext(Unit)
            router.removeCallback(remoteRoutes.callback)
            // Once isActive is cleared, a later setMuted skips this block.
            remoteRoutes.isActive = false
        }
        subscriptions.clear()

        if (destroy) {
            // The safe call makes this a no-op when no controller was set.
            mediaSession?.release()
            mediaSession = null
            mediaServiceProvider.release(context)
        }
    }

    // start playing player
    override fun play() {
        audioPlayer.controller.play()
    }

    /**
     * Reports whether a session id is set, not whether audio is actually sounding.
     */
    override fun observePlaying():
            Observable<Boolean> = sessionIdSubject.map { it != "no_session_id" }

    /**
     * The null filter comes first, so the !! that follows cannot fail.
     */
    override val playbackState: Observable<Player>
        get() = audioPlayer.playersManager.activePlayerObservable
            .filter { it != null }.map { it!!.getPlayer() }

    /**
     * Null media are dropped; a non-null element that is not a MediaSession makes the cast throw.
     */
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

    /** Whether the player is playing ([collectionQueue]). */
    fun isPlaying(): Observable<Boolean> = collectionQueue

    /**
     * Reset to null by setMuted(true) after release.
     */
    var mediaSession: MediaController? = null

    /** Builds the token of the media session service that the session's controller connects to. */
    val tokenFactory = SessionTokenFactory()

    /** The player's is-playing stream ([collectionQueue]). */
    val analyticsEventStream: Observable<Boolean> get() = collectionQueue

    /** The playlist media source, under the name the session's handlers use. */
    val mediaRepository: PlaylistUpdates get() = playlistUpdates
    /**
     * Shows the current session id, for example AudioSession(no_session_id) once the session is
     * stopped.
     */
    override fun toString(): String = "AudioSession(${sessionIdSubject.value})"
}
