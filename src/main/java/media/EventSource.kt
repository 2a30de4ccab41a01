package media

/** The transport controls interface under the name player.VideoPlaybackController imports. */
typealias EventSource = app.playback.EventSource
