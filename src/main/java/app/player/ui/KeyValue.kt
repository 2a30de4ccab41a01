/*
 * Pairs a string key with a nullable value of any type. Equality and hashing use both fields, so
 * two pairs match only when key and value are equal.
 */
package app.player.ui

class KeyValue(
    val value: Any?,
    val key: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyValue) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * A null value adds 0. For example, key "a" with value 2 gives 97 * 31 + 2 = 3009.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "KeyValue(key=$key, value=$value)"

    companion object {
        /** The event parameter [key] = [value]. */
        fun of(value: Any?, key: String): KeyValue = KeyValue(value, key)
    }
}

/** The event parameter [key] = [value] ([KeyValue]). */
fun paramsOf(value: Any?, key: String): KeyValue = KeyValue(value, key)
