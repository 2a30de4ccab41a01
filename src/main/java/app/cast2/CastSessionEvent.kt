package app.cast2

import googlecast.CastSessionClient

/**
 * Sealed set of session events that CastSessionListener emits and CastManager consumes. The four
 * payload-free events keep identity equality, so two SessionEnded instances never compare equal.
 * The three failure and suspend events carry the session client and an Int code, and they compare
 * and hash by both values.
 */
sealed class CastSessionEvent {
    class SessionEnded : CastSessionEvent()
    class SessionEnding : CastSessionEvent()

    class SessionResumeFailed(
        val castSession: CastSessionClient,
        val errorCode: Int
    ) : CastSessionEvent() {
        /**
         * Equal only to another SessionResumeFailed whose castSession is equal by its own equals
         * and whose errorCode is the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionResumeFailed) return false

            if (castSession != other.castSession) return false
            if (errorCode != other.errorCode) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both fields as 31 times the client hash plus errorCode. For example, a
            // client hash of 10 and an errorCode of 7 give 317, so events that are equal under
            // equals also hash alike.
            var result = castSession.hashCode()
            result = 31 * result + errorCode
            return result
        }

        override fun toString(): String {
            return "SessionResumeFailed(castSession=$castSession, errorCode=$errorCode)"
        }
    }

    class SessionResumed : CastSessionEvent()
    /**
     * Follows the same value rules as SessionResumeFailed: equality needs an equal client and the
     * same errorCode, and the hash is 31 times the client hash plus errorCode.
     */
    class SessionStartFailed(val castSession: CastSessionClient, val errorCode: Int) : CastSessionEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionStartFailed) return false

            if (castSession != other.castSession) return false
            if (errorCode != other.errorCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = castSession.hashCode()
            result = 31 * result + errorCode
            return result
        }

        override fun toString(): String {
            return "SessionStartFailed(castSession=$castSession, errorCode=$errorCode)"
        }
    }

    class SessionStarted : CastSessionEvent()
    /**
     * reason holds the Int passed to onSessionSuspended; CastManager answers this event type by
     * calling disconnectIfIdle.
     */
    class SessionSuspended(val castSession: CastSessionClient, val reason: Int) : CastSessionEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionSuspended) return false

            if (castSession != other.castSession) return false
            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = castSession.hashCode()
            result = 31 * result + reason
            return result
        }

        override fun toString(): String {
            return "SessionSuspended(castSession=$castSession, reason=$reason)"
        }
    }
}
