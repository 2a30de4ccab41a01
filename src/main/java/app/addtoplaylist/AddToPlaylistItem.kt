package app.addtoplaylist

/** The first version's name for [mediaitems.MediaItem]. */
typealias AddToPlaylistItem = mediaitems.MediaItem
