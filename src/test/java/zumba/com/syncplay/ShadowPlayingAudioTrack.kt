package zumba.com.syncplay

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's part that Robolectric leaves out: an audio track's playback head moves on with time while it plays and
 * stands still while it is paused. Robolectric reports every frame written as played, so a paused track (the player
 * writes ahead) counts as played to its end and the queue moves on. Registered in robolectric.properties.
 */
@Implements(AudioTrack::class)
class ShadowPlayingAudioTrack : ShadowAudioTrack() {
    @RealObject
    lateinit var track: AudioTrack
    private var playedMs = 0L
    private var playingSince = -1L

    @Implementation
    override fun play() {
        super.play()
        if (playingSince < 0) playingSince = SystemClock.elapsedRealtime()
    }

    @Implementation
    fun pause() {
        if (playingSince >= 0) playedMs += SystemClock.elapsedRealtime() - playingSince
        playingSince = -1
        reflector(AudioTrackReflector::class.java, track).pause()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val ms = playedMs + if (playingSince >= 0) SystemClock.elapsedRealtime() - playingSince else 0
        return minOf(super.getPlaybackHeadPosition().toLong(), ms * track.sampleRate / 1000).toInt()
    }

    @ForType(AudioTrack::class)
    interface AudioTrackReflector {
        @Direct
        fun pause()
    }
}
