package app.cast.session

import cast.CastSession
import cast.CastSessionCallback

/**
 * A cast session listener whose callbacks do nothing; subclasses override the ones they need.
 * (The analytics SDK's flag-provider lambdas that the build merged into this class, reading the
 * SDK's private flags, are not kept: the SDK has no public call for them.)
 */
open class CastSessionListener(@JvmField val `$id`: Int) : CastSessionCallback<CastSession> {

    override fun onSessionStarting(castSession: CastSession) { }
    override fun onSessionStarted(castSession: CastSession, sessionId: String) { }
    override fun onSessionStartFailed(castSession: CastSession, error: Int) { }
    override fun onSessionEnding(castSession: CastSession) { }
    override fun onSessionEnded(castSession: CastSession, error: Int) { }
    override fun onSessionResuming(castSession: CastSession, s: String) { }
    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) { }
    override fun onSessionResumeFailed(castSession: CastSession, error: Int) { }
    override fun onSessionSuspended(castSession: CastSession, reason: Int) { }

    companion object {

        @JvmField
        val PRIMARY_INSTANCE = CastSessionListener(3)

        @JvmField
        val SECONDARY_INSTANCE = CastSessionListener(4)

        // Doubles a 16-byte block in GF(2^128): shift left by one bit, reduce with 0x87 on carry.
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // Any length other than 16 is rejected. The result is always a new array and the input
            // is left unchanged.
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val doubled = ByteArray(16)
            for (i in 0..15) {
                doubled[i] = (block[i].toInt() shl 1).and(0xfe).toByte()
                if (i < 15) {
                    // Carries the top bit of the next byte into this one's low bit, so byte 0 is
                    // the most significant.
                    doubled[i] = (doubled[i].toInt() or (block[i + 1].toInt() shr 7 and 1)).toByte()
                }
            }
            val last = doubled[15]
            // shr on the sign-extended byte gives all ones when the top bit was set, so this is
            // 0x87 or 0.
            val reduction = (block[0].toInt() shr 7 and 0x87).toByte()
            doubled[15] = (reduction.toInt() xor last.toInt()).toByte()
            // Example: 0x80 followed by fifteen zero bytes doubles to fifteen zero bytes followed
            // by 0x87.
            return doubled
        }
    }
}
