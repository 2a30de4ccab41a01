package audioplay

/** The audio plays tracker ([mediaplayback.MediaPlaysTracker]) under the name its callers use. */
typealias AudioPlayReporter = mediaplayback.MediaPlaysTracker
