package app.content

/** The first version's name for [mediaitems.MediaItem]. */
typealias MediaItem = mediaitems.MediaItem
