package app.audiosession

import com.meldetor.player.audio.model.PlayerMedia

/**
 * A request sent to the audio session. Each command names the session it is meant for; one for a
 * session other than the current one can only start that session, and only when it carries media.
 */
sealed class PlayerCommand {

    abstract fun sessionId(): String

    open fun media(): PlayerMedia? = null

    /** The id of the media this command is for: its session ([sessionId]). */
    fun mediaId(): String = sessionId()

    /** The media the command carries, if any ([media]). */
    fun playerMedia(): PlayerMedia? = media()

    /** Plays media in the session sessionId, starting at the media's initial track. */
    class PlayMedia(val media: PlayerMedia, val sessionId: String) : PlayerCommand() {
        override fun sessionId(): String = sessionId

        override fun media(): PlayerMedia = media
    }

    /**
     * Replaces the media of the running session sessionId (e.g. a track re-trimmed while it plays);
     * the player keeps its position in the session.
     */
    class UpdateMedia(val media: PlayerMedia, val sessionId: String) : PlayerCommand() {
        override fun sessionId(): String = sessionId

        override fun media(): PlayerMedia = media
    }
}
