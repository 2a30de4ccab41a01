package player.playlist

import adapters.FilterFuncAdapter
import adapters.MapFuncAdapter
import adapters.PairIndexFunction
import ui.adapteritems.LoadingAdapterItem
import app.video.ui.VideoChaptersItem
import app.video.ui.VideoHeaderItem
import app.video.ui.VideoPlayerActionsItem
import app.video.ui.VideoRoutinesItem
import qualarel.com.zumbacommons.extensions.listNotEmpty
import functions.TripleArgFunction
import lambdas.VariantFunction
import mappers.ListMapper
import ui.adapteritems.AdapterItemMapper
import ui.adapteritems.VideoAdapterItem
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.isRmsVideo
import zumba.com.syncplay.api.model.extensions.isRoutineVideo
import java.util.concurrent.TimeUnit

/**
 * Combines the playlist videos, the current video and the playlist position into adapter items.
 */
class PlaylistItemsCombiner(private val state: PlaylistStore,
                            private val inputs: PlaylistInputs) : TripleArgFunction<List<Video>?, Video?, Int?, List<Any>> {

    /**
     * All three arguments must be non-null; a null one throws NullPointerException here rather
     * than building a partial list.
     */
    override fun invoke(videos: List<Video>?, video: Video?, selectedPosition: Int?): List<Any> {
        video!!
        videos!!
        selectedPosition!!
        val items = mutableListOf<Any>()

        items += VideoPlayerActionsItem(inputs.rewindClick, inputs.expandViewClick)

        // Routine videos are checked first, so a video that is both routine and RMS shows
        // routines, not chapters.
        if (video.isRoutineVideo()) {
            items += VideoRoutinesItem(inputs.selectedRoutineType, inputs.selectedRoutineType)
        } else if (video.isRmsVideo()){
            val chapters = video.chapters
            VariantFunction(3)
            // replay(1) with refCount shares one upstream subscription and hands the latest
            // chapter list to late subscribers.
            val chapterList = state.mainPresenter.videoState.updates
                    .map(ListMapper())
                    .listNotEmpty()
                    .replay(1)
                    .refCount()
            // withLatestFrom emits nothing until a chapter list has arrived. Only results of 0 or
            // more pass the filter, then are debounced 3 seconds, delivered on the UI scheduler
            // and never repeated back to back.
            val currentChapter = state.videoSession.player.progress.position
                    .withLatestFrom(chapterList) { first, second -> PairCreator(first, second) }
                    .map(MapFuncAdapter(PairIndexFunction(4), 7))
                    .filter(FilterFuncAdapter(PlaysDbCallback(0), 4))
                    .debounce(3, TimeUnit.SECONDS)
                    .observeOn(state.uiScheduler)
                    .distinctUntilChanged()
            items += VideoChaptersItem(chapters, state.chapterSelected, currentChapter)
        }

        // The header always follows the actions item and any routines or chapters item, ahead of
        // the later videos.
        items += VideoHeaderItem(video, state.categorySelected, state.rewindClicked, state.expandViewClicked)

        // Videos after the selected position
        val subList = videos.subList(Math.min(selectedPosition + 1, videos.size), videos.size).map {
            VideoAdapterItem(it,
                    videoClick = inputs.videoSelected,
                    moreClick = inputs.moreClick,
                    isFavoriteIcon = state.favoriteVideoDao.isFavorite(it.id))
        }

        // With 5 videos and position 1, videos 2 to 4 plus the loading item give 4 items. At
        // position 4 or beyond, the slice is empty, so no loading item is added.
        val payload = if (subList.isNotEmpty()) {
            sequenceOf(LoadingAdapterItem()).plus(subList).map(AdapterItemMapper()).toList()
        } else {
            emptyList()
        }

        items += payload
        return items.toList()
    }
}
