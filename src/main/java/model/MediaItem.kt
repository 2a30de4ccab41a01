package model

/** The media item type under the name used by mirorix.MiroRixFragment. */
typealias MediaItem = mediaitems.MediaItem
