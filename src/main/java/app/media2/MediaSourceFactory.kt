package app.media2

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.source.MediaSource
import com.meldetor.player.audio.model.AudioTrack

interface MediaSourceFactory {
    /**
     * Returns a MediaSource built from one URI, a context and its audio track.
     */
    fun createSource(
        uri: Uri,
        context: Context,
        audioTrack: AudioTrack,
    ): MediaSource
}
