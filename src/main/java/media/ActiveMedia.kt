package media

import player.VideoPlayerMedia
import session.MediaSession

/**
 * The videos a video session plays, seen as a media session: it holds several items when more
 * than one video is queued.
 */
class ActiveMedia(val media: VideoPlayerMedia) : MediaSession {
    override val isMultipleMediaSession: Boolean
        get() = media.videoTracks.size > 1
}
