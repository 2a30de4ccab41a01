package castplayer

import androidx.media3.cast.CastPlayer
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import app.handlers.PlayerEventStreams
import app.logging.Logger2
import app.music.player.PlayerSessionController
import audio.player.engine.AudioPlayerBase
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import events.PlayerEvents
import player.media.MusicUriRepository
import rx.Observable
import rx.Scheduler

/**
 * The music engine of a cast session (PlayersManager's chromeCastPlayerManager): a loaded track plays on the cast
 * device through media3's CastPlayer, from the track's URL (PlayerSessionController.toMediaItem). A session that takes
 * over a playing song sets [startPositionMs], so the song goes on where the local player was.
 */
class CastAudioPlayer(
    val castPlayer: CastPlayer,
    uriProvider: MusicUriRepository,
    uiScheduler: Scheduler,
    logger: Logger2
) : AudioPlayerBase(castPlayer) {
    override val type: PlayerType = PlayerType.CHROMECAST
    /**
     * The device's events as the local player's, but of its playback states only its end: the device buffers while
     * it takes over a song midway, which the music session would count as the song's end.
     */
    val playerEvents = object : PlayerEventStreams(castPlayer, "CastPlayerEvents", logger) {
        override fun onPlaybackState(state: Int) {
            if (state == Player.STATE_ENDED) integerSubject.onNext(state)
        }

        override fun onPositionDiscontinuity(i: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {
            if (newPosition.mediaItemIndex != oldPosition.mediaItemIndex || i == 0) tickSubject.onNext(Unit)
        }

        override fun onTracksUpdated(tracks: Tracks) {}
    }
    override val errorStream: Observable<Throwable> = playerEvents.errors

    /** Where the next loaded track starts, once; else at its own start position. */
    var startPositionMs: Long? = null

    override fun getPlayerEvents(): PlayerEvents = playerEvents

    init {
        // The first URL of each request is loaded (the repository may answer again once it has a fresher one).
        trackLoadSubject
            .switchMap { (track, autoPlay) ->
                val start = startPositionMs ?: track.startPositionMs
                startPositionMs = null
                uriProvider.getTrackUri(track).filter { it.isData() }.take(1).map { result ->
                    { play(track, result.data().toString(), start, autoPlay) }
                }
            }
            .observeOn(uiScheduler)
            .subscribe { load -> load() }
    }

    private fun play(track: AudioTrack, url: String, startPositionMs: Long, autoPlay: Boolean) {
        castPlayer.setMediaItem(PlayerSessionController.toMediaItem(track, url), startPositionMs)
        castPlayer.prepare()
        castPlayer.playWhenReady = autoPlay
    }

    override var speed: Float
        get() = castPlayer.playbackParameters.speed
        set(value) {
            castPlayer.playbackParameters = PlaybackParameters(value)
        }

    override fun setAutoPlay(autoPlay: Boolean) {}

    override fun setVolume(volume: Float) {
        castPlayer.volume = volume
    }
}
