package app.categories

/** [app.filters.MusicVideoPair] under the name its callers use. */
typealias MusicVideoPair = app.filters.MusicVideoPair
