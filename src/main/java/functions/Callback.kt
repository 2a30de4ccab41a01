package functions

/**
 * A callback that takes one value and returns nothing (the consumer form; the merged-lambda
 * classes implement it next to their mapper forms).
 */
interface Callback {
    fun accept(value: Any?)
}
