package app.cast.session

import cast.CastSession
import cast.CastSessionCallback
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzph
import measurement.ComponentProvider

open class CastSessionListener(@JvmField val `$id`: Int) : CastSessionCallback<CastSession>, ComponentProvider {

    override fun provide(): Any? = when (`$id`) {
        3 -> zzoy.zzM()
        else -> zzph.zzb()
    }

    override fun onSessionResuming(castSession: CastSession, s: String) { }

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
