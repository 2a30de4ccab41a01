/*
 * Feeds the all-videos list to VideoListPresenter: loadMedia returns the video repository's
 * stream, and createListItem turns each video into a VideoAdapterItem with its own favorites
 * stream.
 */
package app.videos

import app.common.ClickListener
import app.common.Scheduler
import app.data.LoadResult
import app.filters.FiltersPresenter
import app.list.ListItem
import app.video.VideoRepository
import favorites.VideoFavoritesRepository
import media.list.VideoListPresenter
import rx.Observable
import ui.adapteritems.VideoAdapterItem
import zumba.com.syncplay.api.model.Video

/** Presenter for the list of all videos. */
class VideosPresenter(
    val favoriteDao: VideoFavoritesRepository,
    val videoDao: VideoRepository,
    filtersPresenter: FiltersPresenter,
    uiScheduler: Scheduler,
    networkScheduler: Scheduler,
) : VideoListPresenter(favoriteDao, filtersPresenter, uiScheduler, networkScheduler) {

    override fun loadMedia(): Observable<LoadResult<List<Video>>> {
        return videoDao.videos
    }

    override fun createListItem(
        media: Video,
        itemClick: ClickListener<Video>,
        moreClick: ClickListener<Video>
    ): ListItem {
        // replay(1).refCount() lets all subscribers to this item's favorites state share one
        // upstream subscription. It replays the latest value to late subscribers and drops the
        // upstream when the last one leaves.
        val favoritesFlowable = favoriteDao.getVideoFavorites(media.id)
            .replay(1)
            .refCount()
        return VideoAdapterItem(
            media, itemClick, moreClick, favoritesFlowable
        )
    }

}
