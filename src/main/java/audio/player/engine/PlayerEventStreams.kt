package audio.player.engine

import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapTo
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.refreshWhen
import qualarel.com.zumbacommons.extensions.toUnit
import qualarel.com.zumbacommons.extensions.withFirstValueFrom
import qualarel.com.zumbacommons.extensions.withLatestValueFrom
import app.music.player.PlayerSessionController
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import app.audio.player.PlayersManager
import androidx.media3.common.Player
import rx.Observable
import rx.observables.ConnectableObservable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

/**
 * Derives loading, error, position, volume and completion streams from the active player's events.
 */
class PlayerEventStreams(
    val playersManager: PlayersManager,
    val playerMediaStream: Observable<PlayerMedia?>,
    val sessionOptions: SessionOptionsCache,

    val castHelper: PlayerSessionController
) {
    /**
     * Player event streams
     */
    val playerEventStreams = playersManager.localPlayer

    /** The players manager ([playersManager]). */
    val playerManager: PlayersManager get() = playersManager

    val loadingSubject = BehaviorSubject.create<Boolean>()

    val errorSubject = PublishSubject.create<Throwable>()

    /** The loading flag input ([loadingSubject]). */
    val loading: BehaviorSubject<Boolean> get() = loadingSubject

    /** The player's own errors input ([errorSubject]). */
    val errors: PublishSubject<Throwable> get() = errorSubject

    /**
     * Each emission forces effectVolumeStream to 0.
     */
    private val sessionStopped = PublishSubject.create<Unit>()

    /**
     * Emits the loading flag; falls back to false on track switch
     */
    val loadingStream: Observable<Boolean> =
        loadingSubject.distinctUntilChanged()
            .mergeWith(playerEventStreams.switchTrackStream.mapToFalse())

    /**
     * Emits own errors and errors of the current player
     */
    val fatalErrorStream: Observable<Throwable> =
        errorSubject.mergeWith(playersManager.localPlayer.errorStream)

    /**
     * Emits own errors and errors of the next player
     */
    val nonFatalErrorStream: Observable<Throwable> =
        errorSubject.mergeWith(playersManager.localPlayer.fatalErrorStream)

    /**
     * Emits audio track of the current player
     */
    val currentTrackStream: Observable<AudioTrack?> =
        playersManager.activePlayerObservable
            .distinctUntilChanged()
            .switchMap { it.audioTrackStream }

    /** The current player's track ([currentTrackStream]) as the player screen reads it. */
    val track: Observable<AudioTrack?> get() = currentTrackStream

    /** The current player's track ([currentTrackStream]) as the music lists read it. */
    val currentTrack: Observable<AudioTrack?> get() = currentTrackStream

    /** The current player's track ([currentTrackStream]) as the mini player reads it. */
    val currentTrackObservable: Observable<AudioTrack?> get() = currentTrackStream

    /** Whether the player is playing ([playingStateReplay]) as the mini player reads it. */
    val isPlayingObservable: Observable<Boolean> get() = playingStateReplay

    /**
     * The active player's engine, now and on each of its play and pause events, as the mini player reads it (isPlaying).
     */
    val playerEvents: Observable<Player> = playerEventStreams.mapCurrentPlayer { player ->
        player.getPlayerEvents().isPlayingStream.map { player.getPlayer() }.startWith(player.getPlayer())
    }

    /** The media being played, without the nulls of an empty session ([playerMediaStream]). */
    val metadata: Observable<PlayerMedia> get() = playerMediaStream.filterNonNull()

    /** True while the media holds more than one track, so repeating applies to it. */
    val repeatEnabled: Observable<Boolean> get() = playerMediaStream.map { it != null && it.isMultipleMediaSession }

    /** The trimmed duration of the current track in ms; empty players are skipped. */
    val duration: Observable<Long> get() = currentTrackStream.filterNonNull().map { it.trimmedDurationMs }

    /**
     * The audio tracks of the current player, without the nulls of an empty player.
     */
    val audioTrackStream: Observable<AudioTrack> get() = currentTrackStream.filterNonNull()

    /**
     * Start position of the current track, re-read on every track switch, or 0 with no track. The
     * last value is replayed to late subscribers.
     */
    val positionStream: Observable<Long> =
        currentTrackStream
            .refreshWhen(playerEventStreams.switchTrackStream)
            .map { track -> track?.startPositionMs ?: 0L }
            .replay(1)
            .refCount()

    /**
     * Elapsed time since the track start. For example, position 65000 with start 5000 gives 60000.
     * Positions before the start are dropped, and nothing passes until positionStream has a value.
     */
    val volumeStream: Observable<Float> = playerEventStreams.positionStream
        .withLatestFrom(positionStream) { position, startPosition -> position to startPosition }
        .map { (position, startPosition) -> (position - startPosition).toFloat() }
        .filter { it >= 0f }
        .replay(1)
        .refCount()

    /**
     * Position of the current track as a fraction (0..1) of its duration; 0 while the duration
     * is unknown.
     */
    val progress: Observable<Float> = playerEventStreams.positionStream
        .map { position ->
            val durationMs = playersManager.activePlayer?.durationMs ?: 0L
            if (durationMs > 0) position.toFloat() / durationMs else 0f
        }

    /**
     * Integer division gives whole seconds, e.g. 65999 becomes 65.
     */
    val durationStream: Observable<Long> =
        playerEventStreams.positionStream
            .map { position -> position / 1000 }
            .replay(1)
            .refCount()

    /**
     * Volume values are paired with values from the non-null media stream, and only the volume is
     * kept. A stopped session emits 0.
     */
    val effectVolumeStream: Observable<Float> =
        volumeStream
            .withFirstValueFrom(playerMediaStream.filterNonNull())
            .map { (volume, _) -> volume }
            .mergeWith(sessionStopped.mapTo(0.0f))
            .filter { it >= 0f }
            .replay(1)
            .refCount()

    /**
     * Starts false; each track event turns it true and each speed event turns it false.
     */
    val playingStateReplay: ConnectableObservable<Boolean> =
        Observable.merge(
            playerEventStreams.trackStream.mapToTrue(),
            playerEventStreams.speedStream.mapToFalse()
        )
            .startWith(false)
            .replay(1)

    /**
     * Emits on playback state events only while the seconds from durationStream are above 0 and
     * not below the latest positionStream value.
     */
    val completionStream: Observable<Unit> =
        playerEventStreams.playbackStateStream
            // Only the track's end counts: a seek's or a new track's buffering is no completion.
            .filter { it == Player.STATE_ENDED }
            .withLatestValueFrom(durationStream, positionStream)
            .filter { (_, duration, _) -> duration > 0 }
            .filter { (_, duration, position) -> duration >= position }
            .toUnit()

    /**
     * Connected at construction, so the playing state is tracked and replayed even before anyone
     * subscribes.
     */
    init {
        playingStateReplay.connect()
    }
}
