package app.mapper

/** [app.mapping.MusicMapper] under the name its callers use. */
typealias MusicMapper = app.mapping.MusicMapper
