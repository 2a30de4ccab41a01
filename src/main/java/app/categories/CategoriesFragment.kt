package app.categories

/** The first commit's name for [app.cache.callbacks.EditPlaylistFragment]. */
typealias CategoriesFragment = app.cache.callbacks.EditPlaylistFragment
