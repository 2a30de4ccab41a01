package app.changes

/**
 * One change to a keyed set of items (downloaded tracks, keyed by their id as a string): an item
 * added or an item removed.
 */
sealed class ItemChange<T> {

    abstract val item: T

    data class AddItem<T>(override val item: T) : ItemChange<T>()

    data class RemoveItem<T>(override val item: T) : ItemChange<T>()
}
