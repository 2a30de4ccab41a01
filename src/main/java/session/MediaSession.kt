package session

/**
 * What the player is asked to play: one item, or several that make a queue.
 */
interface MediaSession {
    val isMultipleMediaSession: Boolean
}
