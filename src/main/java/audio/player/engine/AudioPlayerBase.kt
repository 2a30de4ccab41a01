/*
 * Wraps a media3 Player to implement AudioPlayer, sending every playback command and most reads
 * straight to that engine. The current track lives in currentTrack and is pushed to
 * audioTrackStream whenever setTrack runs. A load sets the track, which also applies its volume
 * and speed, then pauses, then announces the track and its autoPlay flag on trackLoadSubject.
 * Subclasses supply setVolume, speed, errorStream, type, getPlayerEvents and setAutoPlay.
 */
package audio.player.engine

import androidx.media3.common.Player
import com.meldetor.player.audio.model.AudioTrack
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

abstract class AudioPlayerBase(private val player: Player) : AudioPlayer {

    /**
     * setTrack writes this and the stream together, so assigning it directly leaves
     * audioTrackStream behind.
     */
    final override var currentTrack: AudioTrack? = null

    /**
     * A BehaviorSubject, so late subscribers still get the latest track, including the null that
     * clearTrack sends.
     */
    private val audioTrackSubject = BehaviorSubject.create<AudioTrack?>()

    /**
     * A PublishSubject that carries (track, autoPlay), so a subscriber that joins after loadTrack
     * misses that load.
     */
    val trackLoadSubject = PublishSubject.create<Pair<AudioTrack, Boolean>>()

    private val stateSubject = PublishSubject.create<Any>()

    final override val audioTrackStream: BehaviorSubject<AudioTrack?> = audioTrackSubject

    override val volume: Float
        get() = player.volume

    final override val hasTrack: Boolean
        get() = currentTrack != null

    final override fun getPlayer(): Player = player

    /**
     * A track must be set, or the !! throws. Playback restarts at the track's startPositionMs, not
     * at 0.
     */
    override    fun restartTrack() {
        seekTo(currentTrack!!.startPositionMs)
    }

    final override val durationMs: Long
        get() {
            val realDuration = player.duration

            // The engine reports no positive duration while the length is unknown. The fallback
            // then uses the media item's length minus one second: 180000 ms gives 179000. With no
            // track or no item length, it returns 0.
            return if (realDuration > 0) {
                realDuration
            } else {
                currentTrack
                    ?.mediaItem?.durationMs()?.minus(1000) ?: 0
            }
        }

    /**
     * setTrack runs first so volume, speed and audioTrackStream are updated before the load is
     * announced. Starting playback is left to whoever handles the autoPlay flag.
     */
    final override fun loadTrack(audioTrack: AudioTrack, autoPlay: Boolean) {
        setTrack(audioTrack)
        pause()

        trackLoadSubject.onNext(audioTrack to autoPlay)
    }

    /**
     * This is playWhenReady, so it is also true while buffering, not only while sound is audible.
     */
    final override fun isPlaying(): Boolean {
        return player.playWhenReady
    }

    /**
     * With no current track, the update is ignored. A different id throws. The same id replaces
     * the track and reapplies its volume and speed.
     */
    override fun updateTrack(audioTrack: AudioTrack) {
        if (currentTrack == null) return

        if (audioTrack.id != currentTrack?.id) {
            throw IllegalStateException("Trying to update wrong audio track, current: ${currentTrack?.id} updating: ${audioTrack.id}")
        }

        setTrack(audioTrack)
    }

    override fun clearTrack() {
        setTrack(null)
    }

    fun setTrack(audioTrack: AudioTrack?) {
        currentTrack = audioTrack

        audioTrackSubject.onNext(audioTrack)

        // For null, volume and speed are left as they were.
        if (audioTrack == null) return

        setVolume(audioTrack.volume)
        speed = audioTrack.speed
    }


    final override    fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    /**
     * Pauses when is playing, plays in otherwise
     */
    final override    fun togglePlayPause() {
        player.playWhenReady = !player.playWhenReady
    }

    final override    fun pause() {
        player.pause()
    }

    final override    fun play() {
        player.play()
    }

    final override    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    final override fun stop() {
        player.stop()
    }
}
