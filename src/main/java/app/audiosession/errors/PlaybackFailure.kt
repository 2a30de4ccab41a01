package app.audiosession.errors

/**
 * A playback error of the audio session. An unrecoverable one stops the session (DispatchFunction
 * kind 1); any other only shows the error to the user.
 */
class PlaybackFailure(
    message: String?,
    cause: Throwable? = null,
    val isUnrecoverable: Boolean = false
) : Exception(message, cause)
