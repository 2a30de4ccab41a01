package app.playlist.sheet

import mediaitems.MediaItem

/** The sheet's item ([BottomSheetFragment.getMediaItem]), read as a property. */
val BottomSheetFragment<*>.mediaItem: MediaItem
    get() = getMediaItem()
