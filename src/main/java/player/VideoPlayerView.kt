package player

/** [VideoPlaybackController] under the name SearchMenuFunction imports. */
typealias VideoPlayerView = VideoPlaybackController
