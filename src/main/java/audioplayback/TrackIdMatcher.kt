/*
 * Passes the playing flag through only when the current id equals the given id.
 */
package audioplayback

internal class TrackIdMatcher(private val trackId: String) : (Boolean, String) -> Boolean {
    override fun invoke(isPlaying: Boolean, currentTrackId: String): Boolean =
        if (currentTrackId == trackId) isPlaying else false
}
