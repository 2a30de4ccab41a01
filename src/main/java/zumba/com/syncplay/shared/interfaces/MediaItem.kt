package zumba.com.syncplay.shared.interfaces

/** The first commit's name for a playable item (mediaitems.MediaItem). */
typealias MediaItem = mediaitems.MediaItem
