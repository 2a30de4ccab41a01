package app.content

/** [mediaitems.MediaItem] under the name its callers use. */
typealias MediaItem = mediaitems.MediaItem
