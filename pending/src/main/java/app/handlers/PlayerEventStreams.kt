package app.handlers

import C0.E_2
import C0.F_2
import C0.M_2
import C0.S_2
import C0.U_2
import C0.X_2
import C0.z_2
import Cc.a_2
import Fc.Q_2
import Fc.h0_2
import Pc.b_2
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import app.filters.StateTransitionFilter
import app.functions.PositionMapper
import app.functions.StateFlagMapper
import app.logging.Logger2
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * Turns player callbacks into streams. Subclasses react through the three abstract hooks below.
 */
internal abstract class PlayerEventStreams(
    player: F_2, 
    val tag: String, 
    private val logger: Logger2?
) {

    val integerSubject: b_2<Int> = b_2.L()
    /**
     * This is the same object as integerSubject, so every value pushed there feeds the state,
     * transition, flag and pause streams.
     */
    val integerEvents: b_2<Int> = integerSubject
    val stateEvents: Observable<Any> = integerEvents.k(StateFilter(0)).map(StateMapper(0))
    val stateTransitions: Observable<Any> = integerEvents.k(StateTransitionFilter(1)).flatMap(StateTransitionMapper(0))

    init {
        integerEvents.k(SecondaryStateFilter(0)).map(SecondaryStateMapper(0))
    }

    val stateFlags: Observable<Boolean> = integerEvents.map(StateFlagMapper(1))
    val errorSubject: b_2<Throwable> = b_2.L()
    val errors: b_2<Throwable> = errorSubject
    val mediaPlayingSubject: b_2<Any> = b_2.L()
    val mediaPlaying: b_2<Any> = mediaPlayingSubject
    val mediaPausedSubject: b_2<Any> = b_2.L()
    /**
     * Pauses come from two sources: handlePlayWhenReady with false, and integer events that pass
     * PauseStateFilter.
     */
    val pauseEvents: Observable<Any> = Observable.merge(
        mediaPausedSubject,
        integerEvents.k(PauseStateFilter(0)).map(PauseStateMapper(0)))
    val isLoadingSubject: b_2<Boolean> = b_2.L()
    val isLoading: b_2<Boolean> = isLoadingSubject
    val mediaItemSubject: b_2<Any> = b_2.L()
    val mediaItems: b_2<Any> = mediaItemSubject
    /**
     * switchMap drops the stream for the previous item as soon as a new item is emitted.
     */
    val switchedItems: Observable<Any> = mediaItems.switchMap(MediaItemSwitcher(player, this))
    val speedChangedSubject: b_2<Float> = b_2.L()
    val tickSubject: b_2<Unit> = b_2.L()
    val ticks: b_2<Unit> = tickSubject

    // One shared 500 ms ticker feeds both position streams
    val distinctPositions: Observable<Long> = Observable.G(Q_2(500L, 500L, TimeUnit.MILLISECONDS, a_2.a()))
        .o(h0_2.a_2.a)
        .v()
        .let { interval ->
            interval
                .map(PositionMapper(player, 1))
                .k(PositionFilter(player, 0))
                .distinctUntilChanged()
                .also {
                    interval
                        .t(a_2.a())
                        .map(PlaybackTickMapper(player, 0))
                        .k(PlaybackTickFilter(player, 0))
                        .distinctUntilChanged()
                }
        }

    init {
        player.C()
        // Listener methods with empty bodies ignore those callbacks.
        player.l0(object : F_2.c_2 {

            override fun e0(error: PlaybackException) {}


            override fun S(mediaMetadata: Metadata) {}

            override fun s0(index: Int, mediaItem: z_2) {}

            // Subscribers get the error before it is logged.
            override fun l0(error: PlaybackException) {
                errorSubject.onNext(error)
                log("onPlayerError with error: ${error.message}")
            }

            override fun Y(commands: F_2.a_2) {}

            override fun r0(parameters: X_2) {}

            override fun q(tracks: U_2) {
                log("onTracksChanged")
                onTracksUpdated(tracks)
            }

            override fun Z(list: List<*>) {}

            override fun W(playWhenReady: Boolean) {}

            override fun z(isMuted: Boolean) {}

            override fun u0(isShuffleModeEnabled: Boolean) {}

            override fun n(isLoading: Boolean) {}

            override fun g0(positionMs: Long) {}
            override fun G(position: Long) {}
            override fun w(deviceInfo: C0.d_2) {}
            override fun M(timeMs: Long) {}
            override fun F(timeline: M_2, reason: Int) {}
            override fun o(repeatMode: Int) {}
            override fun T() {}
            // Forwards field a of the new parameters. Repeated values are not filtered out.
            override fun Q(playbackParameters: E_2) {
                speedChangedSubject.onNext(playbackParameters.a)
            }
            override fun b0(mode: Int, shuffleModeEnabled: Boolean) {}
            override fun m(playbackInfo: F_2.b_2) {}
            override fun P(cueGroup: E0.b_2) {}
            override fun D(cueGroup: C0.n_2) {}
            override fun s(speed: Float) {}
            // Each playWhenReady change emits one playing or paused event.
            override fun r(reason: Int, playWhenReady: Boolean) {
                handlePlayWhenReady(playWhenReady)
            }

            override fun E(playWhenReady: Int, playbackCommand: Boolean) {}

            // The state in the log is read from the player when the callback fires.
            override fun i0(i: Int, oldPosition: F_2.d_2, newPosition: F_2.d_2) {
                log("onPositionDiscontinuity old: ${oldPosition.b} and id: ${oldPosition.c?.a}, " +
                        "new: ${newPosition.b}  and id: ${newPosition.c?.a}, reason: $i state: ${player.e()}")
                this@PlayerEventStreams.onPositionDiscontinuity(i, oldPosition, newPosition)
            }

            override fun n0(width: Int, height: Int) {}
            override fun K(mediaMetadata: androidx.media3.common.b_2) {}
            // Only this loading callback is forwarded. n is ignored.
            override fun p(isLoading: Boolean) {
                isLoadingSubject.onNext(isLoading)
            }
            override fun J(mediaItem: androidx.media3.common.b_2) {}
            override fun L(metadata: S_2) {}
            override fun l(playbackState: Int) {}
            override fun k(playbackState: Int) {}
            // The hook runs before the play/pause emission, so subclasses see the new state first.
            // Re-reading player.s() makes every state change emit playing or paused again, even
            // when that flag has not changed.
            override fun t(playbackState: Int) {
                onPlaybackState(playbackState)
                handlePlayWhenReady(player.s())
            }

            // Nothing removes duplicates here. Calling twice with the same value emits twice, so
            // subscribers must handle repeats.
            fun handlePlayWhenReady(playWhenReady: Boolean) {
                if (playWhenReady) {
                    mediaPlayingSubject.onNext(Unit)
                } else
                    mediaPausedSubject.onNext(Unit)
                logger?.log(tag, "Player playWhenReady: $playWhenReady")
            }
        })
    }

    /**
     * Called from the listener on every playback state change, before the playing or paused event.
     */
    abstract fun onPlaybackState(state: Int)
    abstract fun onTracksUpdated(tracks: U_2)
    abstract fun onPositionDiscontinuity(reason: Int, oldPosition: F_2.d_2, newPosition: F_2.d_2)

    /**
     * Does nothing when no logger was given.
     */
    fun log(message: String) {
        logger?.log(tag, message)
    }
}
