package app.media2

import app.player3.MediaItem

interface TrackFilter {
    /**
     * Predicate over MediaItem; a true result means the item is accepted.
     */
    fun accept(item: MediaItem): Boolean

    /** Whether the item can be played offline: the filter's [accept]. */
    fun isAvailableOffline(item: MediaItem): Boolean = accept(item)
}
