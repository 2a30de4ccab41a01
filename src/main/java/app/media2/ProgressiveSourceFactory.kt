package app.media2

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.player.MediaItemFactory
import com.meldetor.player.audio.model.AudioTrack

/**
 * The local engine's sources: a progressive stream of the track's URI (a downloaded file or the API's URL), clipped to
 * the track's trim when it has one.
 */
class ProgressiveSourceFactory : MediaSourceFactory {

    override fun createSource(uri: Uri, context: Context, audioTrack: AudioTrack): MediaSource {
        val source = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItemFactory.buildMediaItem(uri, audioTrack.mediaItem))
        return if (audioTrack.trimOption == null) {
            source
        } else {
            ClippingMediaSource(source, audioTrack.trimStartMs * 1000, audioTrack.trimEndMs * 1000)
        }
    }
}
