package playstate

/** An optional playback item (arrow's Option) under the name its callers use. */
typealias PlaybackItem = arrow.core.Option<*>
