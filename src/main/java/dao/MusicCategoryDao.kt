package dao

/** The first commit's name (categories.CategoryPresenter) for [app.category.MusicCategoryRepository]. */
typealias MusicCategoryDao = app.category.MusicCategoryRepository
