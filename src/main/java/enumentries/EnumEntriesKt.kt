/*
 * Wraps an enum constant array in the list type that serializes through a proxy.
 */
package enumentries

internal fun <T : Enum<T>> enumEntriesOf(entries: Array<T>): EnumEntriesList<T> =
    EnumEntriesList(entries)
