package app.player

import android.net.Uri
import app.media.ExoMediaItem
import app.player3.MediaItem
import app.util.StateChecks
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import java.util.Collections

object MediaItemFactory {

    @JvmStatic
    fun buildMediaItem(uri: Uri, track: MediaItem): ExoMediaItem {

        val clippingConfiguration =
            ExoMediaItem.ClippingConfiguration.Builder()

        val drmConfiguration =
            ExoMediaItem.DrmConfiguration.Builder()

        val subtitles = Collections.emptyList<Any>()

        val emptyKeys = com.google.common.collect.l_2.e

        val liveConfiguration =
            ExoMediaItem.LiveConfiguration.Builder()

        val requestMetadata = ExoMediaItem.RequestMetadata.EMPTY

        val exoMediaMetadata = androidx.media3.common.b_2.a_2().apply {
            a = track.name
            e = track.name
            f = track.displaySubtitle
            b = track.displaySubtitle
            d = track.displaySubtitle
            // A null or empty track image falls back to the default album cover URL.
            l = Uri.parse(
                track.image.ifNullOrEmpty("https://media.example/uploads/default-album-cover.jpg")
            )
        }
        val mediaMetadata = androidx.media3.common.b_2(exoMediaMetadata)

        // A DRM license URI is only allowed together with a DRM scheme.
        StateChecks.checkState(drmConfiguration.licenseUri == null || drmConfiguration.uuid != null)

        // With no DRM scheme the local configuration carries no DRM configuration. Otherwise one
        // is built from drmConfiguration and attached.
        val localConfiguration =
            when (drmConfiguration.uuid) {
                null ->
                    ExoMediaItem.LocalConfiguration(
                        uri,
                        null,
                        null,
                        null,
                        subtitles,
                        null, emptyKeys,
                        -9223372036854775807L
                    )
                else ->
                    ExoMediaItem.LocalConfiguration(
                        uri,
                        null,
                        ExoMediaItem.DrmConfiguration(drmConfiguration),
                        null,
                        subtitles,
                        null,
                        emptyKeys,
                        -9223372036854775807L
                    )
            }

        return ExoMediaItem(
            "",
            ExoMediaItem.ClippingProperties(clippingConfiguration),
            localConfiguration,
            ExoMediaItem.LiveConfiguration(liveConfiguration),
            mediaMetadata,
            requestMetadata
        )
    }
}
