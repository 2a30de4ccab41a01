package dao

/** [app.category.VideoCategoryRepository] under the name used by categories.CategoryPresenter. */
typealias VideoCategoryDao = app.category.VideoCategoryRepository
