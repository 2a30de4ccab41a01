package functions

import app.cache.callbacks.PlaylistMedia
import app.cache.callbacks.PlaylistMediaChange
import zumba.com.syncplay.api.model.extensions.ElementsPair

/** Wraps a media map into a change (EditPlaylistViewModel); [kind] 1: the map replaces the current one. */
class ChangeFunction(val kind: Int) : (Any?) -> PlaylistMediaChange {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): PlaylistMediaChange =
        PlaylistMediaChange.ReplaceMediaChange(p1 as Map<ElementsPair, PlaylistMedia?>)
}
