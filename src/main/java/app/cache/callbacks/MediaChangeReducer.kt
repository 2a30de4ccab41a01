package app.cache.callbacks

import zumba.com.syncplay.api.model.extensions.ElementsPair

/** Applies one change to the previous media map (EditPlaylistViewModel's scan); [kind] 0 is the only one. */
class MediaChangeReducer(val kind: Int) :
    (Map<ElementsPair, PlaylistMedia?>, PlaylistMediaChange) -> Map<ElementsPair, PlaylistMedia?> {
    override fun invoke(map: Map<ElementsPair, PlaylistMedia?>, change: PlaylistMediaChange): Map<ElementsPair, PlaylistMedia?> =
        change.apply(map)
}
