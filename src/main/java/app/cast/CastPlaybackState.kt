package app.cast

/**
 * What the cast receiver reports about the media it plays: [position] is null while nothing is
 * loaded on it.
 */
class CastPlaybackState(val position: Position?) {

    /** Progress of the remote media, in milliseconds. */
    class Position(val progressMs: Long, val durationMs: Long) {
        /** Share of the media played, 0 when the duration is not known yet. */
        val progressFraction: Float
            get() = if (durationMs > 0) progressMs.toFloat() / durationMs else 0f
    }
}
