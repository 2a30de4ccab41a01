/*
 * Base for media list rows that pair an ElementsPair with an optional media item. Two items are
 * equal when the pair, the media item and the header flag all match, whatever their subclass.
 * hashCode mixes the same three fields by multiplying by 31 and counts a null media item as 0, so
 * equal items hash alike.
 */
package app.playlist.media

import mediaitems.MediaItem
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.extensions.ElementsPair

abstract class MediaAdapterItem<T : MediaItem> : BaseAdapterItem() {
    abstract val elementsPair: ElementsPair
    abstract val mediaItem: T?
    open val isHeader: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaAdapterItem<*>) return false

        if (elementsPair != other.elementsPair) return false
        if (mediaItem != other.mediaItem) return false
        if (isHeader != other.isHeader) return false

        return true
    }

    override fun hashCode(): Int {
        var result = elementsPair.hashCode()
        result = 31 * result + (mediaItem?.hashCode() ?: 0)
        result = 31 * result + isHeader.hashCode()
        return result
    }
}
