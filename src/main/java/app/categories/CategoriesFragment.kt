package app.categories

/** [app.cache.callbacks.EditPlaylistFragment] under the name its callers use. */
typealias CategoriesFragment = app.cache.callbacks.EditPlaylistFragment
