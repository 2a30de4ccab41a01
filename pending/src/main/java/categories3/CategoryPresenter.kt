package categories3

import rx.subjects.PublishSubject
import app.adapters.CallbackAdapter
import app.adapters.DispatchSelector
import app.adapters.FooterBinding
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
import app.tasks.MapFunction
import qualarel.com.zumbacommons.extensions.RxExtensionFunction
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import categories.CategoryParams
import holders.ActionConsumer2
import mapping.CategoryVideosFunction
import musicvideo.MusicVideoPair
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
    internal val playPauseClickedSubject = b_2.L<Any>()
    internal val favoriteClickedSubject = b_2.L<Video>()
    internal val videoClickedSubject = b_2.L<Video>()
    val videoObservable: Observable<Video>
    val categorySuccessObservable: Observable<MusicVideoPair>
    val categoryErrorObservable: Observable<Throwable>
    val categoryObservable: Observable<VideoCategory>
    val itemsObservable: Observable<List<ListItem>>
    val playPauseStateObservable: Observable<VideoData.SingleVideoData>

    init {
        videoObservable = videoClickedSubject
                .k(MapFunction(BoundFunction(this, 2), 9))
                .observeOn(uiScheduler)

        // replay(1).refCount() shares one upstream between the success and error streams and gives
        // a late subscriber the last result; the upstream is released when both unsubscribe.
        val data = videoClickedSubject
                .k(ViewActionAdapter(ActionConsumer2(this, 1), 11))
                .map(FooterBinding(SongActionFunction(this, 6), 8))
                .replay(1)
                .refCount()
                .observeOn(uiScheduler)
        categorySuccessObservable = data.onlySuccess()
        categoryErrorObservable = data.onlyError()

        // Only successful loads pass through, so categoryErrorObservable carries errors from data
        // alone, not from this load.
        categoryObservable = videoCategoryDao.categorySource.getCategory(categoryParams.categoryId)
                .onlySuccess()
                .replay(1)
                .refCount()
                .observeOn(uiScheduler)

        RxExtensionFunction(1)
        // categoryVideos is shared without observeOn by itemsObservable and the play/pause stream,
        // so the mapping runs once per emitted category.
        val categoryVideos = categoryObservable
                .map(CategoryVideosFunction())
                .replay(1)
                .refCount()

        itemsObservable = categoryVideos
                .map(ResultAdapter(DispatchSelector(this, 4), 12))
                .observeOn(uiScheduler)

        playPauseStateObservable = Observable.r(
                playPauseClickedSubject
                        .mapToLatestFrom(categoryVideos)
                        .filterNonEmpty()
                        .map(CallbackAdapter(MappingFunction(3), 11)),
                favoriteClickedSubject
                        .map(MappingAdapter(VideoMappingFunction(4), 11))
        ).observeOn(uiScheduler)
    }

}
