package musicvideo

/** The name this package's callers use for [app.filters.MusicVideoPair]. */
typealias MusicVideoPair = app.filters.MusicVideoPair
