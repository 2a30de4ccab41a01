/*
 * Immutable, serializable four-value tuple with data-class equality, copy and componentN
 * destructuring.
 */
package qualarel.com.zumbacommons.extensions

import java.io.Serializable

data class Quartet<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
) : Serializable
