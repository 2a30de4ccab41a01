package app.player

import android.net.Uri
import androidx.media3.common.MediaItem as ExoMediaItem
import androidx.media3.common.MediaMetadata
import app.player3.MediaItem
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty

object MediaItemFactory {

    /**
     * An item for the given URI, with no media id, clipping, DRM, subtitles or live settings; its
     * metadata shows the track name as title and the subtitle as artist.
     */
    @JvmStatic
    fun buildMediaItem(uri: Uri, track: MediaItem): ExoMediaItem {

        val clippingConfiguration =
            ExoMediaItem.ClippingConfiguration.Builder()

        val liveConfiguration =
            ExoMediaItem.LiveConfiguration.Builder()

        val requestMetadata = ExoMediaItem.RequestMetadata.EMPTY

        val mediaMetadata = MediaMetadata.Builder()
            .setTitle(track.name)
            .setDisplayTitle(track.name)
            .setSubtitle(track.displaySubtitle)
            .setArtist(track.displaySubtitle)
            .setAlbumArtist(track.displaySubtitle)
            // A null or empty track image falls back to the default album cover URL.
            .setArtworkUri(
                Uri.parse(
                    track.image.ifNullOrEmpty("https://media.example/uploads/default-album-cover.jpg")
                )
            )
            .build()

        return ExoMediaItem.Builder()
            .setMediaId("")
            .setUri(uri)
            .setClippingConfiguration(clippingConfiguration.build())
            .setLiveConfiguration(liveConfiguration.build())
            .setMediaMetadata(mediaMetadata)
            .setRequestMetadata(requestMetadata)
            .build()
    }
}
