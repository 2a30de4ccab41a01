package app.cache.callbacks

import zumba.com.syncplay.api.model.extensions.ElementsPair

/** The map with this change made ([PlaylistMediaChange.apply]), under the name its callers use. */
fun PlaylistMediaChange.withMedia(map: Map<ElementsPair, PlaylistMedia?>): Map<ElementsPair, PlaylistMedia?> = apply(map)
