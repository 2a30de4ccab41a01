/*
 * Sealed hierarchy of player commands. The base supplies defaults of no media and no forced init,
 * and PlayVideoOrInit overrides both with required media and forced init.
 */
package player

sealed class PlayerCommand {
    abstract val sessionId: String
    open val shouldForceInit: Boolean
        get() = false
    open val playerMedia: VideoPlayerMedia?
        get() = null

    class PlayVideoOrInit(override val playerMedia: VideoPlayerMedia) : PlayerCommand() {
        /**
         * This is always true, so it never tells two PlayVideoOrInit instances apart in equals.
         */
        override val shouldForceInit: Boolean = true
        /**
         * Every instance reports the same constant session id, so equality rests on the media
         * alone.
         */
        override val sessionId: String
            get() = "session_id"

        override fun equals(other: Any?): Boolean {
            return this === other || (other is PlayVideoOrInit
                    && playerMedia == other.playerMedia
                    && sessionId == other.sessionId
                    && shouldForceInit == other.shouldForceInit)
        }

        /**
         * The hash combines the same three fields that equals compares, so equal commands hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = playerMedia.hashCode()
            result = 31 * result + sessionId.hashCode()
            result = 31 * result + shouldForceInit.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlayVideoOrInit(playerMedia=$playerMedia, sessionId=$sessionId, forceInit=$shouldForceInit)"
        }
    }
}
