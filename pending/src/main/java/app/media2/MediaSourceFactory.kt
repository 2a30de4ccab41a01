package app.media2

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.source.n_2
import com.meldetor.player.audio.model.AudioTrack

interface MediaSourceFactory {
    /**
     * Returns n_2 built from one URI, a context and its audio track.
     */
    fun createSource(
        uri: Uri,
        context: Context,
        audioTrack: AudioTrack,
    ): n_2
}
