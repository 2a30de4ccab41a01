package app.audio.player

import app.audio.error.AudioErrorEvent
import app.logging.Logger2
import app.media.MediaSourceProvider
import app.music.player.LoggerHolder
import app.music.player.PlayerSessionController
import app.velvetec.StorageResolver
import app.playback.EventSource
import app.player.NextTrackResolver
import app.state.ObservableValue
import player.PlayerControls
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.toAny
import audio.player.engine.AudioPlayerBase
import audio.player.engine.PlayerEventStreams
import audio.player.engine.RepeatMode
import audio.player.engine.SessionOptionsCache
import audio.player.local.LocalPlayer
import app.audio.player.PlaybackDirection as Direction
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlayerType
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class AudioPlayer(
    val uiScheduler: Scheduler,
    val computationScheduler: Scheduler,
    val playersManager: PlayersManager,
    mediaAdmin: MediaSourceProvider,
    val musicFilesManager: StorageResolver,
    val utils: NextTrackResolver,
    val controller: PlaybackControls,
    videoController: PlayerControls,
    val logger: Logger2,
    castHelper: PlayerSessionController,
    // Options related to customizing playback behavior
    val options: SessionOptionsCache,
    val repeatIssueDebugHelper: LoggerHolder
) {
    val videoController: EventSource = videoController

    val prepareTrackSubject = PublishSubject.create<PositionAndDirection>()
    val nextTrackRequests = PublishSubject.create<PositionAndDirection>()
    val bindPlayerMediaSubject = PublishSubject.create<PlayerMedia>()

    /**
     * replay(1) gives late subscribers the latest flag; refCount keeps the source subscribed only
     * while someone listens.
     */
    val mediaAdminObservable: Observable<Boolean> = mediaAdmin
        .source
        .replay(1)
        .refCount()

    val currentMedia = ObservableValue<PlayerMedia?>(null)
    /**
     * Starts non-null, so the sessionId.value!! lookups below do not fail.
     */
    val sessionId = ObservableValue("no_session_id")
    val subscriptions = CompositeSubscription()
    val breakRequests: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * Same subject as breakRequests, not a copy.
     */
    val breakEvents: PublishSubject<Unit> = breakRequests

    val breakPending: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    val breakPendingValue: BehaviorSubject<Boolean> = breakPending

    // Positions in [currentTracks] of the playing and of the next track.
    @Volatile
    var currentIndex: Int = 0
    @Volatile
    var nextIndex: Int = 0

    /** [nextIndex] under the name the next-track handler uses (TrackPlaybackFunction kind 5); it must not be set to null. */
    var nextTrackPosition: Int?
        get() = nextIndex
        set(value) {
            nextIndex = value!!
        }

    /** The session id holder ([sessionId]) as the player handlers read it. */
    val session: ObservableValue<String> get() = sessionId

    val playerEventStreams = PlayerEventStreams(
        playersManager,
        currentMedia.changes,
        options,
        castHelper
    )

    /** The player event streams under the name the session code reads them by (tracks are loaded through them). */
    val trackLoader: PlayerEventStreams
        get() = playerEventStreams

    var shuffledTracks: List<AudioTrack> = emptyList()

    /**
     * share() makes onPlayerMediaChanged run once per emission for all subscribers. It runs again
     * each time the enabled flag re-emits true for the same media.
     */
    val playerMediaStream: Observable<PlayerMedia> = bindPlayerMediaSubject
        .observeMediaChanges()
        .switchMap {
            media -> mediaAdminObservable.map { enabled -> media to enabled }
        }
        .filter {
            (_, enabled) -> enabled
        }
        .map {
            (media, _) -> media.also { onPlayerMediaChanged(it) }
        }
        .share()

    val playbackEvents: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the current track has reached its end and the next one should start.
     */
    val nextTrackStream: Observable<Any> = Observable
        .merge(
            playersManager.localPlayer.positionStream.map(
                EndOfSongReachedReference(this)
            ),
            playerEventStreams.completionStream.mapToTrue()
        )
        .distinctUntilChanged()
        .passIfTrue()
        .share()
        .toAny()
        .filterPlayerEvents()
        .throttleFirst(3, TimeUnit.SECONDS, computationScheduler)
        .observeOn(uiScheduler)

    /**
     * Lets events through only while media is set.
     */
    fun <T> Observable<T>.filterPlayerEvents(): Observable<T> = filter {
        // Checked when each event arrives, not at subscription.
        currentMedia.value != null
    }

    /**
     * Whether the current track should cross-fade into the next one.
     */
    fun isCrossfadeDue(): Boolean {
        // For example, with 5000 ms crossfade, the current track must be at least 5000 ms and the
        // next at least 10000 ms. nextIndex > currentIndex rules out wrapping back to the first
        // track.
        val crossfadeTime = currentMedia.value?.crossfadeMs ?: 0L
        if (crossfadeTime <= 0 ||
            options.getState(sessionId.value!!) == RepeatMode.ONE ||
            currentTrack() == null ||
            currentTrack()?.hasBreak == true ||
            currentPlayer().type == PlayerType.CHROMECAST ||
            currentPlayer().type == PlayerType.FIRE_STICK)
        {
            return false
        }
        return currentTrack()!!.trimmedDurationMs >= crossfadeTime
            && nextIndex != -1
            && nextIndex > currentIndex
            && playersManager.secondaryPlayer?.currentTrack != null
            && playersManager.secondaryPlayer?.currentTrack!!.trimmedDurationMs >= (crossfadeTime * 2)
    }

    /**
     * Tracks in play order: the shuffled order or the media's own.
     */
    fun currentTracks(): List<AudioTrack> {
        // Throws when shuffle is off and no media is set.
        return if (
            options.isEnabled(sessionId.value!!)
        ) {
            shuffledTracks
        } else {
            currentMedia.value!!.audioTracks
        }
    }

    fun currentPlayer(): AudioPlayerBase {
        return playersManager.activePlayer!! as AudioPlayerBase
    }

    fun currentTrack(): AudioTrack? {
        return playersManager.activePlayer?.currentTrack
    }

    /**
     * Whether [positionMs] has reached the point where the next track should start.
     */
    fun isEndOfSongReached(positionMs: Long): Boolean {
        val crossfadeDue = isCrossfadeDue()
        val crossfadeTime = currentMedia.value?.crossfadeMs ?: 0L
        val durationMs = currentPlayer().durationMs
        // Local players finish 1 s early: a 180000 ms duration ends at 179000.
        val endMs = if (currentPlayer() is LocalPlayer) durationMs - 1000 else durationMs
        val track = currentTrack()
        // With trimEndMs 170000 and crossfade 5000, the next track starts at 165000. Without
        // crossfade, the earlier of trimEndMs and endMs wins.
        return track != null && durationMs > 0L && (
            !crossfadeDue && track.trimEndMs > 0L && positionMs >= track.trimEndMs ||
                !crossfadeDue && positionMs >= endMs ||
                crossfadeDue && track.trimEndMs > 0L && positionMs >= track.trimEndMs - crossfadeTime ||
                crossfadeDue && positionMs >= durationMs - crossfadeTime
            )
    }

    /**
     * Returns the index of the next track; the current one again in [RepeatMode.ONE].
     */
    fun nextIndex(): Int {
        if (options.getState(sessionId.value!!) == RepeatMode.ONE) {
            return currentIndex
        }

        // Wraps around: the last of 10 tracks gives 0. An empty list throws ArithmeticException.
        return (currentIndex + 1) % currentTracks().size
    }

    /** The playback controls (the [controller]). */
    val controls: PlaybackControls get() = controller

    /** The media subject that new media is pushed into ([bindPlayerMediaSubject]). */
    val mediaChanges: PublishSubject<PlayerMedia> get() = bindPlayerMediaSubject

    /** Emits when the current track has finished ([nextTrackStream]). */
    val trackFinishedStream: Observable<Any> get() = nextTrackStream

    /** Whether a break is pending ([breakPending]). */
    val breakPendingStream: Observable<Boolean> get() = breakPending

    /** Pushes new media to the player; it is applied through [playerMediaStream]. */
    fun setMedia(media: PlayerMedia) = bindPlayerMediaSubject.onNext(media)

    /** The current track's position in the play order ([currentIndex]). */
    var currentPosition: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }

    /** The position after the current one ([nextIndex]). */
    fun nextPosition(): Int = nextIndex()

    /** Prepares the track at the given position ([prepareTrackAtPosition]). */
    fun playAt(positionAndDirection: PositionAndDirection) = prepareTrackAtPosition(positionAndDirection)

    /** The current position ([currentIndex]). */
    fun currentItem(): Int = currentIndex

    /** Requests the track at the given position ([requestTrackAt]). */
    fun play(position: Int) = requestTrackAt(position)

    /** The per-session repeat modes ([options]). */
    val repeatModes: SessionOptionsCache get() = options

    /** Tracks in play order ([currentTracks]). */
    fun tracks(): List<AudioTrack> = currentTracks()

    /** Where the order goes on from ([nextIndex]); below currentIndex once it has wrapped to the start. */
    val startIndex: Int get() = nextIndex

    /** Emits when the queue has ended ([playbackEvents]). */
    val queueEnded: PublishSubject<Any> get() = playbackEvents

    /** The scheduler of break and crossfade timers ([computationScheduler]). */
    val timerScheduler: Scheduler get() = computationScheduler

    /** The current media ([currentMedia]). */
    val media: ObservableValue<PlayerMedia?> get() = currentMedia

    /** Whether the track end starts a crossfade ([isCrossfadeDue]). */
    fun canCrossfade(): Boolean = isCrossfadeDue()

    /** The active engine; throws when there is none. */
    fun activePlayer(): audio.player.engine.AudioPlayer = playersManager.activePlayer!!

    /** Moves on to the track after the current one (a next click). */
    fun playNext(click: Unit) = prepareTrackAtPosition(PositionAndDirection(nextIndex(), Direction.NEXT))

    /** Moves back to the track before the current one (a previous click). */
    fun playPrevious(click: Unit) {
        // Before the first track, previous restarts the current one.
        prepareTrackAtPosition(PositionAndDirection(maxOf(0, currentIndex - 1), Direction.PREVIOUS))
    }

    /** Seeks to a fraction (0..1) of the current track. */
    fun seekTo(fraction: Float) = currentPlayer().seekTo((fraction * currentPlayer().durationMs).toLong())

    fun log(message: String) = logger.let {
        it.log("AudioPlayer", message)
    }

    fun <T> doOnNextWith(function: (T) -> Unit, observable: Observable<T>): Observable<T> = observable.doOnNext {
        value -> function(value)
    }

    fun <T> Observable<T>.observeMediaChanges(): Observable<T> = doOnNext {
        // Every new media clears subscriptions made for the previous one.
        subscriptions.clear()
    }

    /**
     * Issue new next track Event
     */
    fun requestTrackAt(position: Int) {
        val i = PositionAndDirection(position, Direction.NEXT)
        nextTrackRequests.onNext(i)
    }

    /**
     * Requests the track at the given position to be prepared.
     */
    fun prepareTrackAtPosition(positionAndDirection: PositionAndDirection) {
        log("prepareTrackAtPosition: $positionAndDirection")
        prepareTrackSubject.onNext(positionAndDirection)
    }

    /**
     * Plays the track at the requested position of the play order in the active player, then
     * requests the track after it. Positions outside the order (or no media yet) are ignored.
     */
    fun prepareTrack(positionAndDirection: PositionAndDirection) {
        log("prepareTrack: $positionAndDirection")
        if (currentMedia.value == null) return
        val tracks = currentTracks()
        if (positionAndDirection.position !in tracks.indices) return
        currentIndex = positionAndDirection.position
        playersManager.prepareActivePlayer(tracks[currentIndex], true)
        nextIndex = nextIndex()
        requestTrackAt(nextIndex)
    }

    /**
     * Loads the requested next track, paused, into the secondary player.
     */
    fun prepareNextTrack(positionAndDirection: PositionAndDirection) {
        if (currentMedia.value == null) return
        val tracks = currentTracks()
        if (positionAndDirection.position !in tracks.indices) return
        playersManager.prepareSecondaryPlayer(tracks[positionAndDirection.position])
    }

    /**
     * Serializes only callers of this method; other field writes are not locked.
     */
    @Synchronized
    fun setCurrentMedia(media: PlayerMedia?) {
        currentMedia.set(media)
        log("New PlayerMedia set. $media")
    }

    /**
     * Returns the positions in the media of the tracks in shuffled order.
     */
    fun shuffleIndices(): ArrayList<Int> {
        return shuffledTracks.mapTo(ArrayList()) {
            // indexOf returns the first equal track, or -1 if it is absent from the media.
            currentMedia.value!!.audioTracks.indexOf(it)
        }
    }

    /**
     * Reset the state of this [AudioPlayer] to a default state.
     */
    fun reset() {
        controller.pause()
        currentIndex = 0
        // -1 keeps isCrossfadeDue false until new media sets an index.
        nextIndex = -1
        shuffledTracks = emptyList()
        setCurrentMedia(null)
    }

    /** The player's state streams ([playerEventStreams]). */
    val playbackState: PlayerEventStreams get() = playerEventStreams

    /** The error report for [cause] ([createError]). */
    fun mapError(hasOrPausedPlayback: Boolean, cause: Throwable) = createError(hasOrPausedPlayback, cause)

    /**
     * Throws if no media is set or currentIndex is outside the track list.
     */
    fun createError(hasOrPausedPlayback: Boolean, cause: Throwable) = AudioErrorEvent(
        cause,
        currentTracks()[currentIndex].id,
        null,
        currentTracks()[currentIndex].mediaItem.mediaId,
        hasOrPausedPlayback
    )

    /**
     * Release the current players.
     */
    fun releasePlayers() {
        playersManager.secondaryPlayer?.clearTrack()
        playersManager.activePlayer?.clearTrack()
        playersManager.chromeCastPlayer?.clearTrack()
        playersManager.activePlayer?.stop()
        playersManager.secondaryPlayer?.stop()
    }

    /**
     * Applies new media, keeps the position of the current track and rebuilds the shuffled order.
     */
    fun onPlayerMediaChanged(newPlayerMedia: PlayerMedia) {
        // If there is no media left in the queue stream, then force player to a consistent state.
        if (newPlayerMedia.audioTracks.isEmpty()) {
            // Media becomes null here, through reset, rather than being set to an empty list.
            reset()
            return
        }

        setCurrentMedia(newPlayerMedia)

        // Update player position with new track when currentTrack changes.
        val currentTrack = currentTrack()
        if (currentTrack == null) {
            // Returns before the shuffle order, nextIndex and track preparation are rebuilt.
            currentIndex = 0

            return
        }

        var currentTrackPosition: Int? = null

        newPlayerMedia
            .audioTracks
            .forEachIndexed {
                index, audioTrack ->

                // First position of the current track in the new list.
                if (currentTrackPosition == null && audioTrack.id == currentTrack.id) {
                    currentTrackPosition = index
                }
            }

        val finalPosition = currentTrackPosition ?: -1

        // If the current track was removed, keep the old position within the new list.
        val isWasCurrentTrackDeleted = finalPosition == -1

        currentIndex = if (isWasCurrentTrackDeleted) {
            // For example, old index 7 in a new list of 5 gives 2.
            currentIndex % newPlayerMedia.audioTracks.size
        } else {
            finalPosition
        }

        // The current track stays first and only the rest is shuffled. minus removes only the
        // first equal element.
        shuffledTracks = listOf(newPlayerMedia.audioTracks[currentIndex]) +
            newPlayerMedia.audioTracks.minus(newPlayerMedia.audioTracks[currentIndex]).shuffled()
        // Must follow the currentIndex update, since nextIndex() reads it.
        nextIndex = nextIndex()

        if (isWasCurrentTrackDeleted) {
            // The playing track is gone, so the track now at this position is prepared.
            prepareTrackAtPosition(
                PositionAndDirection(
                    currentIndex,
                    Direction.NEXT
                )
            )
        } else {
            // A non-null currentTrack implies an active holder, so the !! does not fail here.
            playersManager.activePlayer!!.updateTrack(newPlayerMedia.audioTracks[currentIndex])

            requestTrackAt(nextIndex)
        }

        log("Player data changed. " +
            "WasCurrentTrackDeleted: $isWasCurrentTrackDeleted\n ")
        log("New positions: currentPosition: $currentIndex nextPosition: $nextIndex")

        log("Shuffle indices=${shuffleIndices()}\n")
    }
}
