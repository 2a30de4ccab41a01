package app.filters

/**
 * Being a data class, two selections with the same sort order compare equal.
 */
data class SelectedFilters(

    val  sortBy : SortBy
)
