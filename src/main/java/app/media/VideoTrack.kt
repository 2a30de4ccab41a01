package app.media

/** The name this package's callers use for [app.video.VideoTrack]. */
typealias VideoTrack = app.video.VideoTrack
