package playback

/**
 * Where a video plays: on this device's ExoPlayer or on a Chromecast.
 */
enum class PlayerType2 {
    NATIVE,
    CHROMECAST
}
