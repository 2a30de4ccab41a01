/*
 * Each change maps the current slot map to a new one, so a reducer can fold a stream of changes.
 */
package app.cache.callbacks

import zumba.com.syncplay.api.model.extensions.ElementsPair

sealed class PlaylistMediaChange {

    abstract fun apply(map: Map<ElementsPair, PlaylistMedia?>): Map<ElementsPair, PlaylistMedia?>

    class AddMediaChange(val elementsPair: ElementsPair, val media: PlaylistMedia?) : PlaylistMediaChange() {
        override fun apply(map: Map<ElementsPair, PlaylistMedia?>): Map<ElementsPair, PlaylistMedia?> {
            // Sets the slot, replacing any media already there; the input map is left as it is.
            return map + Pair(elementsPair, media)
        }
    }

    class ReplaceMediaChange(val newMap: Map<ElementsPair, PlaylistMedia?>) : PlaylistMediaChange() {
        override fun apply(map: Map<ElementsPair, PlaylistMedia?>): Map<ElementsPair, PlaylistMedia?> {
            // Ignores the current map and returns newMap as the whole state.
            return newMap
        }
    }

    class RemoveMediaChange(val elementsPair: ElementsPair) : PlaylistMediaChange() {
        override fun apply(map: Map<ElementsPair, PlaylistMedia?>): Map<ElementsPair, PlaylistMedia?> {
            // The slot stays in the map with a null value instead of being removed.
            return map + Pair(elementsPair, null)
        }
    }
}
