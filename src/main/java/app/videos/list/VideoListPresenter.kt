package app.videos.list

/** The first version's name for [categories3.CategoryPresenter]. */
typealias VideoListPresenter = categories3.CategoryPresenter
