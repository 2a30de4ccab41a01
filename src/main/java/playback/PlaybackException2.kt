/*
 * Throwable carrying a playback error message and an optional cause.
 */
package playback

class PlaybackException2(message: String?, cause: Throwable?) : Throwable(message, cause)
