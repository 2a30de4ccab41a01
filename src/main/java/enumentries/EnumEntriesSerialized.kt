/*
 * Stands in for an entries list during serialization, keeping only the enum class and rebuilding
 * the list from its constants when read.
 */
package enumentries

import java.io.Serializable

internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val entryClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntriesOf(entryClass.enumConstants)

    private companion object
}
