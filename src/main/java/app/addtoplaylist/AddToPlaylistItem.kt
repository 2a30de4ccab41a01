package app.addtoplaylist

/** [mediaitems.MediaItem] under the name its callers use. */
typealias AddToPlaylistItem = mediaitems.MediaItem
