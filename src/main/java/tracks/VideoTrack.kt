package tracks

/** A video to play ([app.video.VideoTrack]) under the name this package uses. */
typealias VideoTrack = app.video.VideoTrack
