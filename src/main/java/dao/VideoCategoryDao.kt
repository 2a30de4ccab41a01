package dao

/** The first commit's name (categories.CategoryPresenter) for [app.category.VideoCategoryRepository]. */
typealias VideoCategoryDao = app.category.VideoCategoryRepository
