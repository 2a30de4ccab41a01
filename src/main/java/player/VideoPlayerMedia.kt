package player

import app.video.VideoTrack
import com.meldetor.player.audio.model.MediaContainerMeta

/**
 * Videos handed to the video player: playback starts at initialIndex in videoTracks, initPositionMs
 * into that video, and plays at once when autoPlay is set. mediaContainerMeta names the playlist or
 * category the videos come from, when there is one.
 */
data class VideoPlayerMedia(
    val videoTracks: List<VideoTrack>,
    val initialIndex: Int = 0,
    val initPositionMs: Long = 0L,
    val autoPlay: Boolean = true,
    val mediaContainerMeta: MediaContainerMeta? = null
) {
    /** The playlist or category the videos come from (mediaContainerMeta). */
    val metadata: MediaContainerMeta? get() = mediaContainerMeta

    /** The videos (videoTracks). */
    val tracks: List<VideoTrack> get() = videoTracks

    /** The playlist or category meta (mediaContainerMeta), as the analytics read it. */
    val containerMeta: MediaContainerMeta? get() = mediaContainerMeta

    /** How many videos there are. */
    val mediaCount: Int get() = videoTracks.size
}
