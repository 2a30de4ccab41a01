/*
 * Gives the next backoff: 0.0 starts at 1.0 and any other value doubles, so 1.0, 2.0, 4.0.
 */
package qualarel.com.zumbacommons.extensions

private object BackoffMultiplier : (Double, Throwable) -> Double {
    override fun invoke(backoff: Double, throwable: Throwable): Double = when (backoff) {
        0.0 -> 1.0
        else -> backoff * 2.0
    }
}
