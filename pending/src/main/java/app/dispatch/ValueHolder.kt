package app.dispatch

import C0.E_2
import Fc.Y_2
import L0.M_2
import android.content.Context
import android.net.Uri
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.withFirstValueFrom
import audio.player.engine.AudioPlayerBase
import audio.player.engine.SoundEffectPlayback
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import com.meldetor.player.audio.model.soundEffects
import logging.Logger2
import mediasource.MediaSourceFactory
import musicuri.MediaSourceCreator
import player.media.MusicUriRepository
import app.handlers.LocalPlayerEvents
import app.cast.session.CastSessionListener

class ValueHolder(
    val context: Context,
    val exoPlayer: M_2,
    uriProvider: MusicUriRepository,
    creator: MediaSourceCreator,
    val uiScheduler: rx.Scheduler,
    val logger: Logger2,
    val soundEffectProvider: CastSessionListener
) : AudioPlayerBase(exoPlayer) {
    val uriCreator: MediaSourceFactory = creator
    override val type: PlayerType = PlayerType.LOCAL_PLAYER
    override val playerEvents: LocalPlayerEvents = LocalPlayerEvents(exoPlayer, logger, 2)

    var effectEntries: List<SoundEffectPlayback> = emptyList()

    override val errorStream: rx.Observable<Throwable>

    data class TrackWithUri(val audioTrack: AudioTrack, val uri: Uri)

    init {
        // Every new track is logged, then its URI is looked up, and the result is delivered on
        // uiScheduler.
        val loadedTrack = trackObservable
            .j(ActionCallback(this, 0))
            .D(UriLookup(uriProvider, 0))
            .t(uiScheduler)
            .u(1)
            .N()

        val trackChanges = trackObservable
            .o(Y_2(TrackKeySelector(0)))
            .D(CallbackAdapter(ObservableFunction(this, 0), 0))
            .t(uiScheduler)

        // Four error sources are merged. Playback errors first pass RethrowingMapper kind 0, which
        // yields true only for errors that are not a 403 URL expiry.
        val errors = rx.Observable.q(
            rx.Observable.m(
                arrayOf(
                    loadedTrack.onlyError(),
                    playerEvents.playbackErrors.k(RethrowingMapper(this)),
                    trackChanges,
                    errorEvents
                )
            )
        )

        val loadedTrackResults = loadedTrack.p(TrackResultMapper(0))
        // Each error is paired with the first loaded-track result before ErrorMapper handles it on
        // uiScheduler.
        errorStream = errors
            .withFirstValueFrom(loadedTrackResults)
            .t(uiScheduler)
            .p(ErrorMapper(this, 0))

        loadedTrack.onlySuccess().z(LoadedTrackHandler(this, 0))

        trackObservable
            .o(Y_2(EffectsKeySelector(0)))
            .D(EffectsObservableFunction(this, 0))
            .t(uiScheduler)
            .z(EffectsHandler(this, 0))
    }

    override fun setSpeed(targetSpeed: Float) {
        val player = this.player
        val parameters = player.j()
        // When the speed is already equal, nothing is sent to the player.
        if (parameters.a == targetSpeed) {
            return
        }
        // Only the first parameter changes; the second is carried over from the current
        // parameters.
        player.k(E_2(targetSpeed, parameters.b))
    }

    override fun setAutoPlay(now: Boolean) {
        val audioAttributes = C0.d_2(2, 0, 1, 2, 0)
        exoPlayer.q0(audioAttributes, now)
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
        exoPlayer.R(volume)
    }

    override fun getVolume(): Float {
        val player = exoPlayer
        // r1() is called before Y is read; keep that order.
        player.r1()
        return player.Y
    }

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
     * The holder owns the entries. Each current entry is unsubscribed and its player's f1() is
     * called before the list is swapped, so an empty list releases them all.
     */
    fun replaceEffects(list: List<SoundEffectPlayback>) {
        effectEntries.forEach { entry ->
            entry.subscription.unsubscribe()
            entry.player.f1()
        }
        effectEntries = list
    }

    companion object {
        // A 403 response, thrown directly or as the cause, means the track URL has expired.
        @JvmStatic
        fun isUrlExpired(e: Throwable): Boolean =
            (e as? InvalidResponseCodeException)?.responseCode == 403 ||
                    ((e.cause as? InvalidResponseCodeException)?.responseCode == 403)
    }
}
