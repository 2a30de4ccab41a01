package app.video

import zumba.com.syncplay.api.model.Video

/**
 * One video to play: its id, the stream URL picked for it (see Video.toVideoTrack) and the video's
 * own data.
 */
data class VideoTrack(
    val id: String,
    val sourceUri: String,
    val videoMetadata: Video
) {
    /** The video's own data ([videoMetadata]). */
    val videoItem: Video get() = videoMetadata
    /** The same as videoItem. */
    val video: Video get() = videoMetadata
    /** The same as videoItem, as the media mapper reads it. */
    val media: Video get() = videoMetadata
    /** The same as videoItem, as the cache's mappers read it (its durationMs). */
    val metadata: Video get() = videoMetadata
}
