package app.player.ui

import app.filters.MediaDetails

/** Orders media newest first, by release date. */
class RecentlyAddedComparator : Comparator<MediaDetails> {
    override fun compare(o1: MediaDetails, o2: MediaDetails): Int = o2.releaseDate.compareTo(o1.releaseDate)
}
