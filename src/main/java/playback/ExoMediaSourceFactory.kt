/*
 * Builds one concatenated media source from a VideoPlayerMedia and loads it into the owner's
 * ExoPlayer. Each track's URI picks HLS, DASH or progressive loading by the extension of its last
 * path segment, and every track reads through a cache-backed data source. After that the player is
 * reset, positioned and prepared, then played or paused through the owner according to autoPlay.
 * ExoPlayerAdapter calls it for each value pushed onto its media subject.
 */
package playback

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.player.MediaItemFactory
import player.VideoPlayerMedia

class ExoMediaSourceFactory(
    private val owner: ExoPlayerAdapter,
    private val context: Context,
    private val simpleCache: SimpleCache
) : (VideoPlayerMedia) -> Unit {

    override fun invoke(playerMedia: VideoPlayerMedia) {
        val mediaSources = playerMedia.videoTracks.map { video ->
            val uri: Uri = Uri.parse(video.sourceUri)
            val mediaItem = MediaItemFactory.buildMediaItem(uri, video.videoMetadata)
            // Gives each track its own factory sharing simpleCache. The size is 30 × 1024 × 1024 =
            // 31,457,280, computed as an Int, which fits, and then widened to Long.
            val dataSourceFactory = CacheDataSourceFactory(context, (30 * 1024 * 1024).toLong(), simpleCache)

            when {
                // The query is not part of the path segment, so "…/master.m3u8?t=1" still picks
                // HLS. A null last segment compares as not true, so a URI with no path falls
                // through to progressive.
                uri.lastPathSegment?.endsWith(".m3u8") == true -> {
                    // Chunkless preparation lets HLS prepare from the playlist alone, without
                    // fetching media chunks first.
                    HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(mediaItem)
                }
                uri.lastPathSegment?.endsWith(".mpd") == true -> {
                    DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                }
                else -> {
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                }
            }
        }.toTypedArray()

        // The sources play in videoTracks order, so initialIndex refers to the same position in
        // both.
        val mediaSource = ConcatenatingMediaSource(*mediaSources)
        owner.exoPlayer.apply {
            // Stop previous playback
            stop()
            // Clear previous media items
            clearMediaItems()
            // Set new track and position
            seekTo(playerMedia.initialIndex, playerMedia.initPositionMs)
            // Set new media source without resetting the position
            setMediaSource(mediaSource, false)
            // Prepare before starting
            prepare()

            // Goes through the adapter rather than calling exoPlayer directly, so the adapter's
            // own play and pause handling applies.
            if (playerMedia.autoPlay) {
                owner.play()
            } else {
                owner.pause()
            }
        }
    }
}
