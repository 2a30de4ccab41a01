package app.dispatch

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.withFirstValueFrom
import audio.player.engine.AudioPlayerBase
import audio.player.engine.SoundEffectPlayback
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import com.meldetor.player.audio.model.soundEffects
import logging.Logger2
import app.media2.MediaSourceFactory
import app.media2.MediaSourceFactory as MediaSourceCreator
import events.PlayerEvents
import player.media.MusicUriRepository
import app.handlers.LocalPlayerEvents
import app.cast.session.CastSessionListener
import app.dispatch.SwitchMapper as ErrorMapper
import rx.subjects.PublishSubject
import rxresponse.Outcome as LoadResult

class ValueHolder(
    val context: Context,
    val exoPlayer: ExoPlayer,
    uriProvider: MusicUriRepository,
    creator: MediaSourceCreator,
    val uiScheduler: rx.Scheduler,
    val logger: Logger2,
    val soundEffectProvider: CastSessionListener
) : AudioPlayerBase(exoPlayer) {
    val uriCreator: MediaSourceFactory = creator
    override val type: PlayerType = PlayerType.LOCAL_PLAYER
    val playerEvents: LocalPlayerEvents = LocalPlayerEvents(exoPlayer, logger = logger)

    /** The player's state streams ([playerEvents]). */
    val sessionState: LocalPlayerEvents get() = playerEvents

    var effectEntries: List<SoundEffectPlayback> = emptyList()

    /** Failures to build or prepare a track's source (see TrackPlaybackFunction kind 0). */
    val errorEvents: PublishSubject<Throwable> = PublishSubject.create()

    override val errorStream: rx.Observable<Throwable>

    data class TrackWithUri(val audioTrack: AudioTrack, val uri: Uri)

    override fun getPlayerEvents(): PlayerEvents = playerEvents

    /** The loaded track ([currentTrack]). */
    val track: AudioTrack? get() = currentTrack

    /** Track source failures ([errorEvents]) as the track loader reports them. */
    val errors: PublishSubject<Throwable> get() = errorEvents

    /** Loads [track] again or anew ([loadTrack]). */
    fun load(track: AudioTrack, autoPlay: Boolean) = loadTrack(track, autoPlay)

    init {
        // Load requests (track, autoPlay) as AudioPlayerBase.loadTrack publishes them.
        val trackObservable = trackLoadSubject

        // Every new track is logged, then its URI is looked up, and the result is delivered on
        // uiScheduler.
        val logLoad = ActionCallback(this, 0)
        val loadedTrack = trackObservable
            .doOnNext { logLoad.invoke(it) }
            .switchMap { (track, _) ->
                uriProvider.getTrackUri(track).map { result ->
                    if (result.isData()) LoadResult.fromData(TrackWithUri(track, result.data()))
                    else LoadResult.fromError<TrackWithUri>(result.error())
                }
            }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

        // A 403 (expired track URL) loads the same track again, which fetches a fresh URL; such
        // errors are not reported.
        val trackChanges = trackObservable
            .distinctUntilChanged { pair -> pair.first.id }
            .switchMap { (track, _) ->
                playerEvents.errors
                    .filter { isUrlExpired(it) }
                    .doOnNext { trackLoadSubject.onNext(track to isPlaying()) }
                    .filter { false }
            }
            .observeOn(uiScheduler)

        // Four error sources are merged. Playback errors first pass RethrowingMapper kind 0, which
        // yields true only for errors that are not a 403 URL expiry.
        val keepError = RethrowingMapper(this)
        val errors = rx.Observable.merge(
            arrayOf(
                loadedTrack.onlyError(),
                playerEvents.errors.filter { keepError.invoke(it) as Boolean },
                trackChanges,
                errorEvents
            )
        )

        // The URI of the loaded track, or null when its lookup failed.
        val loadedTrackResults = loadedTrack.map { result -> if (result.isError()) null else result.data().uri }
        // Each error is paired with the first loaded-track result before ErrorMapper handles it on
        // uiScheduler.
        val toErrorReport = ErrorMapper(this, 0)
        errorStream = errors
            .withFirstValueFrom(loadedTrackResults)
            .observeOn(uiScheduler)
            .map { pair -> toErrorReport.invoke(pair) as Throwable }

        // A load asked to play (autoPlay) starts once its source is ready; playWhenReady outlasts the source swap.
        trackObservable.filter { (_, autoPlay) -> autoPlay }.subscribe { exoPlayer.playWhenReady = true }

        val prepareTrack = TrackPlaybackFunction(this, 0)
        loadedTrack.onlySuccess().subscribe { prepareTrack.invoke(it) }

        // Sound effects are rebuilt once a track with other effects has its source loaded.
        trackObservable
            .distinctUntilChanged { pair -> pair.first.soundEffects() }
            .switchMap { (track, _) ->
                loadedTrack.onlySuccess().filter { it.audioTrack.id == track.id }.take(1).map { track }
            }
            .observeOn(uiScheduler)
            .subscribe { track -> buildEffectEntries(track) }
    }

    override var speed: Float
        get() = exoPlayer.playbackParameters.speed
        set(targetSpeed) {
            val parameters = exoPlayer.playbackParameters
            // When the speed is already equal, nothing is sent to the player.
            if (parameters.speed == targetSpeed) {
                return
            }
            // Only the first parameter changes; the second is carried over from the current
            // parameters.
            exoPlayer.playbackParameters = PlaybackParameters(targetSpeed, parameters.pitch)
        }

    /** Starts the prepared track at its own start position. */
    fun onTrackPrepared(track: AudioTrack) {
        exoPlayer.seekTo(track.startPositionMs)
    }

    override fun setAutoPlay(now: Boolean) {
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
        exoPlayer.setAudioAttributes(audioAttributes, now)
    }

    override fun updateTrack(track: AudioTrack) {
        super.updateTrack(track)
        buildEffectEntries(track)
    }

    /**
     * Clearing the track also releases every sound-effect entry.
     */
    override fun clearTrack() {
        setTrack(null)
        replaceEffects(emptyList())
    }

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override val volume: Float
        get() = exoPlayer.volume

    fun buildEffectEntries(track: AudioTrack) {
        // Old entries are released before the new ones are built. If building throws, no entries
        // from the previous track remain.
        replaceEffects(emptyList())
        val fxList = track.soundEffects()
            .map { effect ->
                SoundEffectPlayback(
                    effect, this, context, soundEffectProvider, uiScheduler, logger
                )
            }
        replaceEffects(fxList)
    }

    /**
     * The holder owns the entries. Each current entry is unsubscribed and its engine released
     * before the list is swapped, so an empty list releases them all.
     */
    fun replaceEffects(list: List<SoundEffectPlayback>) {
        effectEntries.forEach { entry ->
            entry.subscription.unsubscribe()
            entry.exoPlayer.release()
        }
        effectEntries = list
    }

    companion object {
        /** Whether [e] is a 403 response ([isUrlExpired]). */
        @JvmStatic
        fun isForbiddenError(e: Throwable): Boolean = isUrlExpired(e)

        // A 403 response, thrown directly or as the cause, means the track URL has expired.
        @JvmStatic
        fun isUrlExpired(e: Throwable): Boolean =
            (e as? InvalidResponseCodeException)?.responseCode == 403 ||
                    ((e.cause as? InvalidResponseCodeException)?.responseCode == 403)
    }
}

/** Builds the media source of one track ([MediaSourceFactory.createSource]). */
fun MediaSourceFactory.create(uri: Uri, context: Context, track: AudioTrack): MediaSource =
    createSource(uri, context, track)
