/*
 * Compares nullable comparables: the same reference or two nulls give 0, and null sorts before any
 * value.
 */
package core.comparison

object NullSafeComparison {

    fun <T : Comparable<T>?> T.compareNullable(other: T?): Int {
        if (this === other)
            return 0
        if (this == null)
            return -1
        if (other == null)
            return 1
        return this.compareTo(other)
    }
}
