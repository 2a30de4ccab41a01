/*
 * Orders items by name. Type 0 compares MediaDetails names ignoring case; any other type compares
 * File names case-sensitively.
 */
package app.player.ui

import app.filters.MediaDetails

import java.io.File

class SortComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (type) {
            0 -> (o1 as MediaDetails).name.compareTo(((o2 as MediaDetails).name), true)
            else -> (o1 as File).name.compareTo((o2 as File).name)
        }
    }
}
