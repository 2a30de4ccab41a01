package video

/** The first version's name for [app.video.VideoTrack]. */
typealias VideoTrack = app.video.VideoTrack
