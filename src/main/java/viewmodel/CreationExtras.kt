/*
 * Holds typed extras in an insertion-ordered map. Equality and hashing depend only on the entries,
 * so Empty equals any other extras that have no entries.
 */
package viewmodel

public abstract class CreationExtras internal constructor() {
    /**
     * Keys match by their own equals, so distinct Key objects stay separate even for the same T.
     */
    internal val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    public interface Key<T>

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

    public object Empty : CreationExtras()
}
