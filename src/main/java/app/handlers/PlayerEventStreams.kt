/*
 * Turns callbacks from a Media3 player into RxJava streams that implement PlayerEvents. The init
 * block registers one Player.Listener. Some of its callbacks push values into PublishSubjects,
 * many have empty bodies, and track changes, position jumps and state changes go to abstract hooks
 * that subclasses implement. Derived streams are built from those subjects in property
 * initializers, so declaration order matters. Position comes from a shared 500 ms main-thread
 * interval: it is read from the player, skipped while the player is idle and deduplicated, so a
 * position that does not move emits nothing. The subjects are PublishSubjects, so a subscriber
 * sees only events sent after it subscribes.
 */
package app.handlers

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Player as F_2
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.Tracks as U_2
import app.functions.PositionMapper
import app.functions.StateFlagMapper
import app.logging.Logger2
import events.PlayerEvents
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subjects.PublishSubject as b_2
import java.util.concurrent.TimeUnit

/**
 * The player is only a constructor parameter, not a property; the position stream and the listener
 * capture it and read its live state each time they run.
 */
abstract class PlayerEventStreams(
    player: F_2, 
    val tag: String, 
    private val logger: Logger2?
) : PlayerEvents {

    /**
     * Raw playback-state integers; integerEvents, stateEvents, stateTransitions, stateFlags,
     * pauseEvents and playbackStateStream all derive from this one subject, so a single onNext
     * reaches all of them.
     */
    val integerSubject: PublishSubject<Int> = PublishSubject.create()
    val integerEvents: b_2<Int> = integerSubject
    /**
     * Emits Unit once for each STATE_ENDED value and ignores every other state.
     */
    val stateEvents: Observable<Any> = integerEvents.filter { it == Player.STATE_ENDED }.map { Unit }
    /**
     * Drops consecutive repeats: states 2, 2, 3, 3, 4 arrive as 2, 3, 4, while 3, 2, 3 stay
     * intact; flatMap only rewraps each value as Any.
     */
    val stateTransitions: Observable<Any> = integerEvents.distinctUntilChanged().flatMap { Observable.just<Any>(it) }

    init {
        integerEvents.filter { it == Player.STATE_IDLE }.map { Unit }
    }

    val stateFlags: Observable<Boolean> = integerEvents.map(StateFlagMapper(1))
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val errors: b_2<Throwable> = errorSubject
    val mediaPlayingSubject: PublishSubject<Any> = PublishSubject.create()
    val mediaPlaying: b_2<Any> = mediaPlayingSubject
    val mediaPausedSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Merges explicit pause signals with STATE_ENDED, so reaching the end counts as a pause here
     * even if playWhenReady stays true; isPlayingStream does not include that case.
     */
    val pauseEvents: Observable<Any> = Observable.merge(
        mediaPausedSubject,
        integerEvents.filter { it == Player.STATE_ENDED }.map { Unit })
    val isLoadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    val isLoading: b_2<Boolean> = isLoadingSubject
    val mediaItemSubject: PublishSubject<Any> = PublishSubject.create()
    val mediaItems: b_2<Any> = mediaItemSubject
    /**
     * Each new item is emitted at once, then re-emitted on every tick until the next item arrives,
     * when switchMap drops the old inner stream. ticks is read inside the lambda only when an item
     * arrives, so it is already initialized even though it is declared below.
     */
    override val switchedItems: Observable<Any> = mediaItems.switchMap { item -> ticks.map<Any> { item }.startWith(item) }
    val speedChangedSubject: PublishSubject<Float> = PublishSubject.create()
    val volumeChangedSubject: PublishSubject<Float> = PublishSubject.create()
    val tickSubject: PublishSubject<Unit> = PublishSubject.create()
    val ticks: b_2<Unit> = tickSubject

    // One shared 500 ms ticker feeds both position streams
    val distinctPositions: Observable<Long> = Observable.interval(500L, 500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .onBackpressureDrop()
        .share()
        .let { interval ->
            interval
                .map(PositionMapper(player, 1))
                .filter { player.playbackState != Player.STATE_IDLE }
                .distinctUntilChanged()
                .also {
                    interval
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(PlaybackTickMapper(player, 0))
                        .filter { player.isPlaying }
                        .distinctUntilChanged()
                }
        }

    /**
     * Runs after every property above is initialized, so each subject exists before the listener
     * can push into it; callbacks with empty bodies affect no stream.
     */
    init {
        player.addListener(object : Player.Listener {

            override fun onPlayerErrorChanged(error: PlaybackException?) {}


            override fun onMetadata(metadata: Metadata) {}

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

            // The error reaches errors subscribers first and is logged afterwards; with a null
            // logger only the emission happens.
            override fun onPlayerError(error: PlaybackException) {
                errorSubject.onNext(error)
                log("onPlayerError with error: ${error.message}")
            }

            // Logs, then hands the Tracks object to the subclass hook; tracks are not published on
            // any subject here.
            override fun onTracksChanged(tracks: U_2) {
                log("onTracksChanged")
                onTracksUpdated(tracks)
            }

            override fun onAvailableCommandsChanged(commands: Player.Commands) {}

            override fun onVideoSizeChanged(videoSize: VideoSize) {}

            override fun onCues(cues: List<Cue>) {}

            override fun onIsPlayingChanged(isPlaying: Boolean) {}

            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

            override fun onShuffleModeEnabledChanged(isShuffleModeEnabled: Boolean) {}

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
            override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
            override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onRenderedFirstFrame() {}

            // Every reported volume goes to volumeStream unchanged, repeats included.
            override fun onVolumeChanged(volume: Float) {
                volumeChangedSubject.onNext(volume)
            }

            // Forwards the new speed. Repeated values are not filtered out.
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                speedChangedSubject.onNext(playbackParameters.speed)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
            override fun onEvents(player: Player, events: Player.Events) {}
            override fun onCues(cueGroup: CueGroup) {}
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
            // The change reason is ignored; only the new flag decides between the playing and
            // paused emission.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                handlePlayWhenReady(playWhenReady)
            }

            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

            // Logs both positions, their media ids and the current state, then calls the abstract
            // hook with reason as the first argument. The this@PlayerEventStreams qualifier sends
            // the call to the class hook rather than to a listener method of the same name.
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                log("onPositionDiscontinuity old: ${oldPosition.positionMs} and id: ${oldPosition.mediaItem?.mediaId}, " +
                        "new: ${newPosition.positionMs}  and id: ${newPosition.mediaItem?.mediaId}, reason: $reason state: ${player.playbackState}")
                this@PlayerEventStreams.onPositionDiscontinuity(reason, oldPosition, newPosition)
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {}
            override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
            // Only this loading callback is forwarded. onLoadingChanged is ignored.
            override fun onIsLoadingChanged(isLoading: Boolean) {
                isLoadingSubject.onNext(isLoading)
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
            override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
            override fun onAudioSessionIdChanged(audioSessionId: Int) {}
            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
            // The hook runs before the play/pause emission, so subclasses see the new state first.
            // Re-reading playWhenReady makes every state change emit playing or paused again, even
            // when that flag has not changed.
            override fun onPlaybackStateChanged(playbackState: Int) {
                onPlaybackState(playbackState)
                handlePlayWhenReady(player.playWhenReady)
            }

            // Routes the flag to exactly one subject, true to mediaPlayingSubject and false to
            // mediaPausedSubject, then logs it through the nullable logger.
            fun handlePlayWhenReady(playWhenReady: Boolean) {
                if (playWhenReady) {
                    mediaPlayingSubject.onNext(Unit)
                } else
                    mediaPausedSubject.onNext(Unit)
                logger?.log(tag, "Player playWhenReady: $playWhenReady")
            }
        })
    }

    // The streams of events.PlayerEvents, which the audio engine follows for the active player.
    override val positionStream: Observable<Long>
        get() = distinctPositions
    /**
     * Exposes the raw state subject, so repeated states pass through; stateTransitions is the
     * deduplicated form.
     */
    override val playbackStateStream: Observable<Int>
        get() = integerEvents
    /**
     * Exposes mediaItems directly, once per item; switchedItems is the form that repeats the item
     * on every tick.
     */
    override val trackStream: Observable<*>
        get() = mediaItems
    override val speedStream: Observable<Float>
        get() = speedChangedSubject
    override val volumeStream: Observable<Float>
        get() = volumeChangedSubject
    /**
     * seekStream and switchTrackStream both return ticks, so each tickSubject emission reaches
     * subscribers of both.
     */
    override val seekStream: Observable<*>
        get() = ticks
    override val switchTrackStream: Observable<*>
        get() = ticks
    /**
     * Builds a new merged observable on each access: true for every mediaPlaying event and false
     * for every mediaPausedSubject event, in arrival order; STATE_ENDED alone emits nothing here.
     */
    override val isPlayingStream: Observable<Boolean>
        get() = Observable.merge(mediaPlaying.map { true }, mediaPausedSubject.map { false })

    /** Each playWhenReady value, as it is set (the same events as isPlayingStream). */
    val playWhenReadyStream: Observable<Boolean>
        get() = isPlayingStream

    /**
     * Receives each state value from the listener, which does not also push that value into
     * integerSubject.
     */
    abstract fun onPlaybackState(state: Int)
    /**
     * Receives the Tracks from onTracksChanged after the callback has been logged.
     */
    abstract fun onTracksUpdated(tracks: U_2)
    /**
     * Takes reason first, the reverse of the listener's argument order; it is called after the
     * discontinuity is logged.
     */
    abstract fun onPositionDiscontinuity(reason: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo)

    /**
     * Does nothing when no logger was supplied; otherwise logs under this instance's tag.
     */
    fun log(message: String) {
        logger?.log(tag, message)
    }
}
