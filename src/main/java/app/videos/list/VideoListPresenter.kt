package app.videos.list

/** [categories3.CategoryPresenter] under the name its callers use. */
typealias VideoListPresenter = categories3.CategoryPresenter
