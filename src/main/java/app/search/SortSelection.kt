package app.search

/** The first commit's name for [app.filters.SelectedFilters]. */
typealias SortSelection = app.filters.SelectedFilters
