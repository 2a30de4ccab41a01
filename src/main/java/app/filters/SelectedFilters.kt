package app.filters

/**
 * Being a data class, two selections with the same sort order compare equal.
 */
data class SelectedFilters(

    val  sortBy : SortBy
) {
    /** The selected sort order ([sortBy]). */
    val order: SortBy get() = sortBy

    /** The selected sort order ([sortBy]), as the media list's filter reads it. */
    val sortOption: SortBy get() = sortBy
}
