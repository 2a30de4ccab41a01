package dao

/** [app.category.MusicCategoryRepository] under the name used by categories.CategoryPresenter. */
typealias MusicCategoryDao = app.category.MusicCategoryRepository
