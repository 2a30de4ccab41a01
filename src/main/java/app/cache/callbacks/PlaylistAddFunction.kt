/*
 * Puts the single-pick music and its associated video into the action's slot and returns the new
 * map.
 */
package app.cache.callbacks

import zumba.com.syncplay.api.model.extensions.ElementsPair

class PlaylistAddFunction(val viewModel: EditPlaylistViewModel) : Function2<AddAction, Map<ElementsPair, PlaylistMedia?>?, Map<ElementsPair, PlaylistMedia?>> {

    override fun invoke(addAction: AddAction, elementsMap: Map<ElementsPair, PlaylistMedia?>?): Map<ElementsPair, PlaylistMedia?> {
        // Throws ClassCastException in any mode other than SinglePickMode.
        val music = (viewModel.mode as EditPlaylistMode.SinglePickMode).musicToAdd
        val change = PlaylistMediaChange.AddMediaChange(addAction.elementsPair, PlaylistMedia(music, music.getAssociatedVideo()))
        // A null map throws here.
        return change.apply(elementsMap!!)
    }
}
