/*
 * Represents one video slot of a playlist in the media list. It holds the slot's elements pair, an
 * optional video and two action sinks, and its click handlers push add or remove requests into
 * those sinks.
 */
package app.ui.video

import adapter.AdapterItem
import main.ElementAction
import main.RemoveElementAction
import medialist.MediaListItem
import reactive.ActionSink
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.ElementsPair

class VideoListItem(
        override val elementsPair: ElementsPair, val video: Video?,
        val addAction: ActionSink<ElementAction>,
        val removeAction: ActionSink<RemoveElementAction>,
        override val isHeader: Boolean) : MediaListItem<Video>() {

    /**
     * Sent with every add request from onTemplateClicked.
     */
    val mediaType: MediaType = MediaType.VIDEO

    /**
     * Content equality compares only elementsPair, so a slot whose video changes still counts as
     * the same content.
     */
    override fun isSameContentAs(item: AdapterItem) = item is VideoListItem && item.elementsPair == elementsPair

    /**
     * Item identity compares the whole item with equals, unlike the content check above.
     */
    override fun isSameItemAs(item: AdapterItem) = item is VideoListItem && item == this

    /** Asks for this slot's video to be removed from the playlist. */
    fun onRemoveClicked() = removeAction.onNext(RemoveElementAction(elementsPair))

    /** Asks for a video to be picked for this slot. */
    fun onTemplateClicked() = addAction.onNext(ElementAction(elementsPair, mediaType))

    override val mediaItem: Video? get() = video
}
