package app.audio.player

/**
 * Pairs a position with a playback direction as one value.
 */
data class PositionAndDirection(
    val position: Int,
    val playbackDirection: PlaybackDirection
) {
    /** The playback direction, under the name its callers use. */
    val direction: PlaybackDirection
        get() = playbackDirection
}
