package app.mapper

/** The first commit's name for [app.mapping.MusicMapper]. */
typealias MusicMapper = app.mapping.MusicMapper
