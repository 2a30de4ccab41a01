package app.categories

/** The first version's name for [app.filters.MusicVideoPair]. */
typealias MusicVideoPair = app.filters.MusicVideoPair
