package app.media2

import app.player3.MediaItem

interface TrackFilter {
    /**
     * Predicate over MediaItem; a true result means the item is accepted.
     */
    fun accept(item: MediaItem): Boolean
}
