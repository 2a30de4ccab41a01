package app.search

/** [app.filters.SortBy] under the name its callers use. */
typealias SortOrder = app.filters.SortBy
