/*
 * Describes a single addition or removal; apply returns a new set with that change, leaving the
 * given set unchanged.
 */
package app.download2

sealed class SetOperation<T> {

    abstract fun apply(set: Set<T>): Set<T>

    data class Add<T>(val item: T) : SetOperation<T>() {
        override fun apply(set: Set<T>): Set<T> = set + item
    }

    data class Remove<T>(val item: T) : SetOperation<T>() {
        override fun apply(set: Set<T>): Set<T> = set - item
    }

}
