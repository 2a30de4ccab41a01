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
)
