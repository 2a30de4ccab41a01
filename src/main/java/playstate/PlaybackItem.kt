package playstate

/** The first version's name for an optional playback item (arrow's Option). */
typealias PlaybackItem = arrow.core.Option<*>
