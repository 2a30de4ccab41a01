/*
 * Turns clicks on video items into the data the video player screen opens with.
 */
package media.list

import favorites.VideoFavoritesRepository
import app.filters.FiltersPresenter
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoData

abstract class VideoListPresenter(
        favoriteDao: VideoFavoritesRepository,
        filtersPresenter: FiltersPresenter,
        uiScheduler: Scheduler,
        networkScheduler: Scheduler)
    : MediaListPresenter<Video>(favoriteDao, filtersPresenter, uiScheduler, networkScheduler) {


    /**
     * Each clicked item is wrapped in its own SingleVideoData, and each subscriber gets its own
     * map over the clicks.
     */
    val uiState: Observable<VideoData.SingleVideoData> = itemClickEvents
            .map { item -> VideoData.SingleVideoData(item) }

    /** The clicked videos ([uiState]) as the search screen reads them. */
    val videoResults: Observable<VideoData.SingleVideoData> get() = uiState
}
