package zumba.com.syncplay.shared.interfaces

/** A playable item (mediaitems.MediaItem) under the name its callers use. */
typealias MediaItem = mediaitems.MediaItem
