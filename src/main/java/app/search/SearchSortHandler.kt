package app.search

/** The first commit's name for [app.filters.FiltersPresenter]. */
typealias SearchSortHandler = app.filters.FiltersPresenter
