package app.search

/** [app.filters.SelectedFilters] under the name its callers use. */
typealias SortSelection = app.filters.SelectedFilters
