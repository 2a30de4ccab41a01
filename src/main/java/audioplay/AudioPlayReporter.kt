package audioplay

/** The first version's name for the audio plays tracker ([mediaplayback.MediaPlaysTracker]). */
typealias AudioPlayReporter = mediaplayback.MediaPlaysTracker
