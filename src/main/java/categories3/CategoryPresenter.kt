/*
 * Turns view input subjects and the cached category into UI-ready streams, all built once in init.
 * Video clicks feed two paths chosen by select mode: playback, or a music pairing split into
 * success and error. The category lookup feeds the header, the list items and the play/pause
 * state. Each output ends with observeOn(uiScheduler), so subscribers receive on that scheduler.
 */
package categories3

import rx.subjects.PublishSubject
import app.adapters.CallbackAdapter
import app.adapters.DispatchSelector
import app.adapters.MappingAdapter
import app.adapters.ResultAdapter
import app.adapters.SongActionFunction
import app.adapters.ViewActionAdapter
import app.callbacks2.MappingFunction
import app.category.VideoCategoryRepository
import favorites.VideoFavoritesRepository
import app.handlers.BoundFunction
import app.handlers.VideoMappingFunction
import app.list.ListItem
import app.player.ui.filterNonEmpty
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import categories.CategoryParams
import mapping.CategoryVideosFunction
import musicvideo.MusicVideoPair
import rxresponse.Outcome
import rx.Scheduler as h_2
import rx.subjects.PublishSubject as b_2
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.VideoCategory
import zumba.com.syncplay.view.video.VideoData

class CategoryPresenter(
        val categoryParams: CategoryParams,
        videoCategoryDao: VideoCategoryRepository,
        val favoritesDao: VideoFavoritesRepository,
        uiScheduler: h_2
) {
    /**
     * Carries a click with no payload; it is only used to sample the latest category video list.
     */
    internal val playPauseClickedSubject = b_2.create<Any>()
    internal val favoriteClickedSubject = b_2.create<Video>()
    /**
     * One click subject feeds both videoObservable and the select-mode pipeline, and each applies
     * its own filter.
     */
    internal val videoClickedSubject = b_2.create<Video>()
    val videoObservable: Observable<Video>
    val categorySuccessObservable: Observable<MusicVideoPair>
    val categoryErrorObservable: Observable<Throwable>
    val categoryObservable: Observable<VideoCategory>
    val itemsObservable: Observable<List<ListItem>>
    val playPauseStateObservable: Observable<VideoData.SingleVideoData>

    init {
        // Outside select mode a click plays the video.
        videoObservable = videoClickedSubject
                .filter { BoundFunction(this, 2)(it) as Boolean }
                .observeOn(uiScheduler)

        // replay(1).refCount() shares one upstream between the success and error streams and gives
        // a late subscriber the last result; the upstream is released when both unsubscribe.
        // In select mode a click picks the video with its related music.
        @Suppress("UNCHECKED_CAST")
        val data = videoClickedSubject
                .filter { categoryParams.hasSelectMode() }
                .map { SongActionFunction(this, 6)(it) as Outcome<MusicVideoPair> }
                .replay(1)
                .refCount()
                .observeOn(uiScheduler)
        // Both streams come from the same shared upstream, so one pairing attempt reaches
        // whichever side matches its outcome.
        categorySuccessObservable = data.onlySuccess()
        categoryErrorObservable = data.onlyError()

        // Only successful cache results pass. replay(1) comes before observeOn, so each subscriber
        // gets its own hop to the UI scheduler over one shared lookup.
        categoryObservable = videoCategoryDao.cache.get(categoryParams.id)
                .onlySuccess()
                .replay(1)
                .refCount()
                .observeOn(uiScheduler)

        // Built on categoryObservable, so it already runs after the UI-scheduler hop. Sharing it
        // lets the item list and play/pause sampling reuse one mapping.
        val categoryVideos = categoryObservable
                .map(CategoryVideosFunction())
                .replay(1)
                .refCount()

        // Recomputed on every emitted video list.
        itemsObservable = categoryVideos
                .map { videos -> DispatchSelector(this, 4)(videos) as List<ListItem> }
                .observeOn(uiScheduler)

        // Play/pause clicks take the latest video list, drop empty results and map to a single
        // video. Favorite clicks map the clicked video directly. Both feed one stream.
        playPauseStateObservable = Observable.merge(
                playPauseClickedSubject
                        .mapToLatestFrom(categoryVideos)
                        .filterNonEmpty()
                        .map { MappingFunction(3)(it) as VideoData.SingleVideoData },
                favoriteClickedSubject
                        .map { VideoMappingFunction(4)(it) as VideoData.SingleVideoData }
        ).observeOn(uiScheduler)
    }

}
