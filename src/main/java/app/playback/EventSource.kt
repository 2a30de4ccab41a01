package app.playback

/**
 * Transport controls of one playback session; the media session's callback hands play, pause,
 * skip and seek commands on to it.
 */
interface EventSource {
    fun play()
    fun pause()
    fun skipToNext()
    fun skipToPrevious()
    fun seekTo(l: Long)
}
