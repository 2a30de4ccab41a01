/*
 * Presents an enum's constant array as a read-only list, finding elements by their ordinal instead
 * of scanning. Writing the list replaces it with a holder of the enum class, and direct reading is
 * refused.
 */
package enumentries

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    @JvmField val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any {
        return EnumEntriesSerialized(this.entries)
    }

    override val size: Int
        get() = entries.size

    /**
     * This is true only when the array slot at the element's ordinal holds that same constant; an
     * ordinal past the end gives false.
     */
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) == element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Enum constants are unique, so the first and last index agree.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
