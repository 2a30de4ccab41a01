/*
 * Orders rankable objects by comparing the sort keys each one supplies.
 */
package ordering

abstract class Rankable : Comparable<Rankable> {

    abstract fun sortKey(): SortKey

    override fun compareTo(other: Rankable): Int {
        return sortKey().compareTo(other.sortKey())
    }
}
