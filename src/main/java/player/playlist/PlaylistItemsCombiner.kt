package player.playlist

import app.list.ListItem
import ui.adapteritems.LoadingAdapterItem
import qualarel.com.zumbacommons.extensions.listNotEmpty
import app.video.ui.VideoChaptersItem
import app.video.ui.VideoHeaderItem
import app.video.ui.VideoPlayerActionsItem
import app.video.ui.VideoRoutinesItem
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
                            private val inputs: PlaylistInputs) : (List<Video>?, Video?, Int?) -> List<ListItem> {

    /**
     * All three arguments must be non-null; a null one throws NullPointerException here rather
     * than building a partial list.
     */
    override fun invoke(videos: List<Video>?, video: Video?, selectedPosition: Int?): List<ListItem> {
        video!!
        videos!!
        selectedPosition!!
        val items = mutableListOf<ListItem>()

        items += VideoPlayerActionsItem(inputs.rewindClick, inputs.expandViewClick)

        // Routine videos are checked first, so a video that is both routine and RMS shows
        // routines, not chapters.
        if (video.isRoutineVideo()) {
            items += VideoRoutinesItem(inputs.selectedRoutineType, inputs.selectedRoutineType)
        } else if (video.isRmsVideo()){
            val chapters = video.chapters
            // replay(1) with refCount shares one upstream subscription and hands the latest
            // chapter list to late subscribers.
            val chapterList = state.mainPresenter.video
                    .map { it.chapters }
                    .listNotEmpty()
                    .replay(1)
                    .refCount()
            // withLatestFrom emits nothing until a chapter list has arrived. Only results of 0 or
            // more pass the filter, then are debounced 3 seconds, delivered on the UI scheduler
            // and never repeated back to back.
            // The chapter the player is in: the last one starting at or before the position (a
            // chapter's position is in seconds; -1 before the first).
            val currentChapter = state.videoSession.playerProgress
                    .withLatestFrom(chapterList) { positionMs, list -> list.indexOfLast { it.position * 1000L <= positionMs } }
                    .filter { PlaysDbCallback(0).invoke(it) as Boolean }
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
                    actionItemClick = inputs.moreClick,
                    isFavoriteObservable = state.favoriteVideoDao.isFavorite(it.id))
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
