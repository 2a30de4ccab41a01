package app.util.search

@JvmField
val EMPTY_INTS = IntArray(0)

@JvmField
val EMPTY_OBJECTS = emptyArray<Any?>()

// Returns the index of value, or the bitwise complement of its insertion point.
fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // ushr binds looser than +, so this is (lo + hi) ushr 1. The unsigned shift keeps the
        // midpoint right even if the sum overflows.
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        when {
            midVal < value -> lo = mid + 1
            midVal > value -> hi = mid - 1
            else -> return mid
        }
    }
    // Example: searching for 5 in [1, 3, 7] ends with lo = 2, so the result is -3.
    return lo.inv()
}

// Returns the index of value, or the bitwise complement of its insertion point.
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        when {
            midVal < value -> lo = mid + 1
            midVal > value -> hi = mid - 1
            else -> return mid
        }
    }
    return lo.inv()
}
