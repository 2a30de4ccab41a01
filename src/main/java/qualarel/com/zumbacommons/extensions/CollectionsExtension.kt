/*
 * Null-tolerant checks and conditional add or replace helpers that return new read-only lists
 * instead of mutating the receiver; replaceFirst finds an index and hands it to replace.
 */
package qualarel.com.zumbacommons.extensions

/**
 * Checks if collection is null or empty.
 */
fun <T> Collection<T>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun <T> Collection<T>?.notNullAndNotEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * The predicate runs once, before any copying. Both branches build a new list, so the result never
 * aliases the receiver.
 */
fun <T> Iterable<T>.plusIf(element: T, predicate: () -> Boolean): List<T> {
    return if (predicate()) {
        this.plus(element)
    } else {
        this.toList()
    }
}

fun <T> Iterable<T>.plusAllIf(elements: Iterable<T>, predicate: () -> Boolean): List<T> {
    return if (predicate()) {
        this.plus(elements)
    } else {
        this.toList()
    }
}

/**
 * False for a null receiver or when no element is a T; listOf(1, "a") checked for String gives
 * true.
 */
inline fun <reified T> Collection<*>?.hasElementWithInstance(): Boolean {
    return this?.filterIsInstance<T>()?.isNotEmpty() ?: false
}

/**
 * Only the first match is replaced. With no match, the same receiver instance is returned rather
 * than a copy.
 */
fun <T> List<T>.replaceFirst(newItem: T, predicate: (T) -> Boolean): List<T> {
    val index = this
            .indexOfFirst {
                predicate(it)
            }

    if (index >= 0) {
        return this.replace(newItem, index)
    }

    return this
}

/**
 * Copies into a mutable list, sets one slot and copies again. A position outside 0 until size
 * throws IndexOutOfBoundsException.
 */
fun <T> List<T>.replace(newItem: T, position: Int): List<T> {
    return this
            .toMutableList()
            .also {
                it[position] = newItem
            }
            .toList()
}

inline fun <reified T> Iterable<T>.firstOrDefault(default: T, predicate: (T) -> Boolean): T {
    return this.firstOrNull {
        predicate(it)
    } ?: default
}

/** The three values as a Triple (categories2.AudioListFunction). */
fun <A, B, C> tripleOf(first: A, second: B, third: C): Triple<A, B, C> = Triple(first, second, third)
