package mapping

import app.cache.callbacks.AddAction
import categories.CategorySelectMode
import navigation.MediaPickRequest
import zumba.com.syncplay.api.model.MediaType

/**
 * Maps an add action to a media pick request (EditPlaylistViewModel); [kind] 1: the picker opens on
 * the category of the slot's video element for videos, else of its music element.
 */
class PickRequestFunction(val kind: Int) : (AddAction) -> MediaPickRequest {
    override fun invoke(action: AddAction): MediaPickRequest {
        val element = if (action.mediaType == MediaType.VIDEO) action.elementsPair.videoElement!! else action.elementsPair.musicElement
        return MediaPickRequest(element.category.id, action.mediaType, CategorySelectMode(action.elementsPair))
    }
}
