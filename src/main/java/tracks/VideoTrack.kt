package tracks

/** The first commit's name (in this package) for a video to play ([app.video.VideoTrack]). */
typealias VideoTrack = app.video.VideoTrack
