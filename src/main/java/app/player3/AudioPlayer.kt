package app.player3

import com.meldetor.player.audio.model.AudioTrack

/**
 * A player with a main and a break (secondary) engine (app.cache.callbacks.ResultFunction kind 8
 * resumes it after a break). Nothing in the tree implements it yet.
 */
interface AudioPlayer {
    val secondaryPlayer: Engine

    fun mainPlayer(): Engine

    fun currentTrack(): AudioTrack?

    /** Whether [positionMs] of the current track lies in one of its breaks. */
    fun isBreakPosition(positionMs: Long): Boolean

    interface Engine {
        fun currentPosition(): Long
        fun pause()
        fun play()
    }
}
