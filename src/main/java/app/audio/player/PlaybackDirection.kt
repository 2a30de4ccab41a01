package app.audio.player

/**
 * Which way the player moves from a position: to the next track, to the previous one, or to the
 * track at the position itself.
 */
enum class PlaybackDirection {
    NEXT,
    PREVIOUS,
    AT_POSITION
}
