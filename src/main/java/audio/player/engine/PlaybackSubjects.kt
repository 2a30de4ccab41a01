package audio.player.engine

/**
 * A player's playback state, mapped from media3's Player.STATE_* codes (1 to 4).
 */
enum class PlaybackSubjects {
    IDLE,
    BUFFERING,
    READY,
    ENDED
}
