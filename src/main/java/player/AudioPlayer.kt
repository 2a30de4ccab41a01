package player

import androidx.media3.common.Player

/** The audio player that app.playlist.CompletionAdapter's unlisted call_2 kinds start once a track is ready. */
interface AudioPlayer {
    val bugLog: BugLog
    val playerState: VideoPlayerState
    val player: Player

    fun logError(message: String)

    fun currentTrack(): Any?

    fun controls(): Player

    /** The player's debug log. */
    fun interface BugLog {
        fun logInfo(message: String)
    }
}
