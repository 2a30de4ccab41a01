package playstate

/** The first version's name for a present playback item (arrow's Some). */
typealias PlaybackItemSubtype = arrow.core.Some<*>
