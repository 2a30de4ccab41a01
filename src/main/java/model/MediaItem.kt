package model

/** The media item type under the first commit's name (mirorix.MiroRixFragment). */
typealias MediaItem = mediaitems.MediaItem
