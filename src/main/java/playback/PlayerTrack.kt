/*
 * Holds a track position and a start offset in milliseconds; autoPlay defaults to true when
 * omitted.
 */
package playback

data class PlayerTrack(val position: Int, val startPositionMs: Long, val autoPlay: Boolean = true)
