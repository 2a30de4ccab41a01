package audio.player.engine

/**
 * Repeat setting of a playback session: no repeat, the current track, or the whole queue.
 */
enum class RepeatMode {
    OFF,
    ONE,
    ALL
}
