package app.ui.video

import app.cache.callbacks.AddAction as ElementAction
import app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange as RemoveElementAction
import app.list.ListItem as AdapterItem
import app.playlist.media.MediaAdapterItem as MediaListItem
import rx.Observer as ActionSink
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.ElementsPair

class VideoListItem(
        override val elementsPair: ElementsPair, val video: Video?,
        val addAction: ActionSink<ElementAction>,
        val removeAction: ActionSink<in RemoveElementAction>,
        override val isHeader: Boolean) : MediaListItem<Video>() {

    val mediaType: MediaType = MediaType.VIDEO

    /**
     * Matches by elementsPair alone, so a slot is tracked across updates even when its video
     * changes. isSameItemAs compares with equals.
     */
    override fun isSameContentAs(item: AdapterItem) = item is VideoListItem && item.elementsPair == elementsPair

    override fun isSameItemAs(item: AdapterItem) = item is VideoListItem && item == this

    /**
     * Null when the entry had no video; such items are never sent for removal.
     */
    override val mediaItem: Video? get() = video
}
