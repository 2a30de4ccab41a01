package app.audio.error

import android.net.Uri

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

        /** The same event for a track [uri] given as a Uri (the players' error mappers pass it so). */
        @JvmStatic
        fun create(cause: Throwable, trackId: String, uri: Uri?, mediaId: String): AudioErrorEvent =
            create(cause, trackId, uri?.toString(), mediaId)
    }
}
