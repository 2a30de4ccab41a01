package app.cache.callbacks

import zumba.com.syncplay.api.model.extensions.ElementsPair

/** The first commit's name for [PlaylistMediaChange.apply]: the map with this change made. */
fun PlaylistMediaChange.withMedia(map: Map<ElementsPair, PlaylistMedia?>): Map<ElementsPair, PlaylistMedia?> = apply(map)
