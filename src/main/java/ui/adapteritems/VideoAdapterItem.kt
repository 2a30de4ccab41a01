/*
 * Binds one Video to the row-click, action and optional swipe listeners, plus a favourite
 * observable. Content matches by video id and item identity by whole-Video equality. Clicks
 * forward the Video, and a swipe forwards its id.
 */
package ui.adapteritems

import app.list.ListItem
import rx.Observable
import listener.ClickListener
import zumba.com.syncplay.api.model.Video

class VideoAdapterItem(
    override val video: Video,
    val videoClick: ClickListener<Video>,
    val actionItemClick: ClickListener<Video>,
    override val isFavoriteObservable: Observable<Boolean>,
    val swipeAction: ClickListener<String>? = null,
    override val isSelectMode: Boolean = false
) : BaseVideoAdapterItem() {

    override fun isSameContentAs(item: ListItem) = item is VideoAdapterItem && (item.video.id == video.id)

    /**
     * Expects a VideoAdapterItem, because the unchecked cast throws ClassCastException for other
     * types.
     */
    override fun isSameItemAs(item: ListItem) = video == (item as VideoAdapterItem).video

    override fun onVideoClick() = videoClick.onNext(video)

    override fun onMoreClick() = actionItemClick.onNext(video)

    override fun onSwipe() {
        swipeAction?.onNext(video.id)
    }
}
