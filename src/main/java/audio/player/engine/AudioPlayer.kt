package audio.player.engine

import androidx.media3.common.Player
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import events.PlayerEvents
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Contract for one playback engine. Positions and durations are in milliseconds. audioTrackStream
 * is a BehaviorSubject, so new subscribers get the latest track at once.
 */
interface AudioPlayer {
    /**
     * Current track to play
     */
    val currentTrack: AudioTrack?

    /**
     * Current player volume
     */
    val volume: Float

    /**
     * @return current playback speed
     *
     * Set playback speed
     */
    var speed: Float

    /**
     * Emits audio track when it's available for playback
     */
    val audioTrackStream: BehaviorSubject<AudioTrack?>

    /**
     * Emits audio error if they exist
     */
    val errorStream: Observable<Throwable>

    /**
     * Flag whether there is a track ready to play
     */
    val hasTrack: Boolean

    /**
     * Returns the engine that AudioPlayerBase delegates play, pause, seek and stop to.
     */
    fun getPlayer(): Player

    /**
     * Restart currently playing track
     */
    fun restartTrack()

    /**
     * Duration of current media in ms.
     */
    val durationMs: Long

    /**
     * Type of player
     */
    val type: PlayerType
    /**
     * Per-player source of position, playback state, track, speed, volume, seek and switch events.
     * PlayerStreams follows whichever player is active through it.
     */
    fun getPlayerEvents(): PlayerEvents

    /**
     * Load selected track specified
     * @param autoPlay flag indicating whether track should start playback immediately (if true) or pause at the beginning (if false)
     */
    fun loadTrack(audioTrack: AudioTrack, autoPlay: Boolean)

    /**
     * Prepares the track in this player (loads it; see loadTrack for autoPlay).
     */
    fun prepare(audioTrack: AudioTrack, autoPlay: Boolean) = loadTrack(audioTrack, autoPlay)

    /**
     * Whether to continue playback as soon as the current load completes.
     *
     * @param autoPlay Defines whether the player will become ready to play as soon as the current load completes.
     */
    fun setAutoPlay(autoPlay: Boolean)

    /**
     * Is playing once track loaded
     */
    fun isPlaying(): Boolean

    /**
     * Update track provided when player is running
     */
    fun updateTrack(audioTrack: AudioTrack)

    /**
     * Clear track
     */
    fun clearTrack()

    /**
     * Set player volume
     */
    fun setVolume(volume: Float)

    /**
     * @return current playback position in ms
     */
    fun getCurrentPosition(): Long

    /** The track this player holds ([currentTrack]). */
    fun currentTrack(): AudioTrack? = currentTrack

    /** The playback position in ms ([getCurrentPosition]). */
    fun position(): Long = getCurrentPosition()

    /** The player volume ([volume]). */
    fun volume(): Float = volume

    /** The playback speed ([speed]). */
    fun speed(): Float = speed

    /**
     * Pauses when is playing, plays in otherwise
     */
    fun togglePlayPause()

    /**
     * Pause player
     */
    fun pause()

    /**
     * Start playing player
     */
    fun play()

    /**
     * Jump to specified position in ms
     */
    fun seekTo(position: Long)

    /**
     * Stop audio engine
     */
    fun stop()
}
