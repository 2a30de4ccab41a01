package app.player.ui

import com.google.android.gms.internal.measurement.zzoy
import com.google.common.base.Supplier
import com.google.zxing.qrcode.encoder.ByteMatrix

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CommonUtils(val type: Int) : Supplier<Any?> {

    override fun get(): Any? {
        return when (type) {
            3 -> zzoy().zzl()
            else -> zzoy().zza()
        }
    }

    companion object {
        @JvmField
        var strings: Array<String>? = null

        @JvmField
        val primaryFlagSupplier = CommonUtils(3)

        @JvmField
        val defaultFlagSupplier = CommonUtils(4)

        /**
         * Sums a penalty of (run length - 2) for every run of five or more equal cells,
         * scanning rows when [horizontal] is true and columns otherwise.
         */
        @JvmStatic
        fun countRunPenalty(matrix: ByteMatrix, horizontal: Boolean): Int {
            // horizontal walks rows: outer is height, inner is width, and cells are indexed [outer][inner].
            // Example: a row of six equal cells adds 4.
            val outer = if (horizontal) matrix.height else matrix.width
            val inner = if (horizontal) matrix.width else matrix.height
            val cells = matrix.array
            var penalty = 0
            for (line in 0 until outer) {
                // Even if a cell holds -1, a first match only raises run from 0 to 1, the same as
                // starting a new run.
                var previous: Byte = -1
                var run = 0
                for (position in 0 until inner) {
                    val cell = if (horizontal) cells[line][position] else cells[position][line]
                    if (cell == previous) {
                        run++
                    } else {
                        if (run >= 5) {
                            penalty += run - 2
                        }
                        run = 1
                        previous = cell
                    }
                }
                // A run still open at the end of the line is counted only here.
                if (run >= 5) {
                    penalty += run - 2
                }
            }
            return penalty
        }

        @JvmStatic
        fun isNetworkError(e: Throwable?): Boolean {
            // Null is never a network error.
            return e is ConnectException || e is UnknownHostException || e is SocketTimeoutException
        }

        @JvmStatic
        fun smear(hashCode: Int): Int {
            // Multiplies, rotates left by 15 and multiplies again; each toInt truncates the
            // product to 32 bits.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(o: Any?): Int {
            // Null hashes as 0, the same as an object whose hash is 0.
            return smear(o?.hashCode() ?: 0)
        }
    }
}
