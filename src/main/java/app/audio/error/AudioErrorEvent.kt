package app.audio.error

/**
 * A failure to load or play one track: the cause, the track and media it belongs to, the URI that
 * was tried (if any) and whether playback had stopped or paused because of it. It travels on the
 * players' Throwable error streams.
 */
data class AudioErrorEvent(
    override val cause: Throwable,
    val trackId: String,
    val uri: String?,
    val mediaId: String,
    val hasOrPausedPlayback: Boolean = false
) : Exception(cause) {
    companion object {
        @JvmStatic
        fun create(cause: Throwable, trackId: String, uri: String?, mediaId: String): AudioErrorEvent =
            AudioErrorEvent(cause, trackId, uri, mediaId)
    }
}
