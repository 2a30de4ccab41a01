package create

import app.cache.callbacks.PlaylistMedia
import app.cache.callbacks.PlaylistMediaChange
import picker.MediaPickerEvent
import zumba.com.syncplay.api.model.extensions.ElementsPair

/**
 * Turns a picked media into a change (EditPlaylistViewModel); [kind] 1: the media fills the slot of
 * the template elements it was picked for.
 */
class PickedMediaFunction(val kind: Int) : (MediaPickerEvent) -> PlaylistMediaChange {
    override fun invoke(picked: MediaPickerEvent): PlaylistMediaChange =
        PlaylistMediaChange.AddMediaChange(ElementsPair(picked.elements[0], picked.elements.getOrNull(1)),
                PlaylistMedia(picked.music, picked.video))
}
