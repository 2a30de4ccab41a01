package app.playback

/**
 * Something that knows the current playback state (app.cache.callbacks.ResultFunction's last kind).
 * Nothing in the tree implements it yet.
 */
interface PlaybackStateSource {
    fun currentState(): Any?
}
