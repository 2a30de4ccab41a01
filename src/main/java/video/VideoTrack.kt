package video

/** [app.video.VideoTrack] under the name its callers use. */
typealias VideoTrack = app.video.VideoTrack
