/*
 * Mutable extras that start as a copy of another instance's entries and offer typed get and set by
 * Key.
 */
package viewmodel

public class MutableCreationExtras public constructor(
    initialExtras: CreationExtras
) : CreationExtras() {

    init {
        // Copies the entries into this instance's own map, so later changes to either map do not
        // affect the other.
        extras.putAll(initialExtras.extras)
    }

    public constructor() : this(Empty)

    @Suppress("UNCHECKED_CAST")
    public operator fun <T> get(key: Key<T>): T? = (extras.get(key)) as T?

    public operator fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }
}
