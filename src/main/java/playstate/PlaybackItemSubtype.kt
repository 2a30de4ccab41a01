package playstate

/** A present playback item (arrow's Some) under the name its callers use. */
typealias PlaybackItemSubtype = arrow.core.Some<*>
