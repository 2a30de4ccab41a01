package app.search

/** The first commit's name for [app.filters.SortBy]. */
typealias SortOrder = app.filters.SortBy
