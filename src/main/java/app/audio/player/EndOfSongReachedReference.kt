/*
 * Turns each emitted position, cast to Number and truncated to Long, into the player's end-of-song
 * check.
 */
package app.audio.player

/**
 * Bound reference to [AudioPlayer.isEndOfSongReached].
 */
class EndOfSongReachedReference(private val receiver: AudioPlayer) : (Any) -> Boolean {
    override fun invoke(input: Any) : Boolean {
        return receiver.isEndOfSongReached((input as Number).toLong() /* timeMs */)
    }
}
