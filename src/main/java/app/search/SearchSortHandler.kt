package app.search

/** [app.filters.FiltersPresenter] under the name its callers use. */
typealias SearchSortHandler = app.filters.FiltersPresenter
