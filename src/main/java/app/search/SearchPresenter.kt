/*
 * Builds the search screen's item list from a music section and a video section for a search scope
 * that is fixed at construction. Each section's items are shared through replay, so the limited
 * list, the full list and the item count all read the same upstream. In GLOBAL scope a section is
 * trimmed by ShowMoreLimiter until its show-more subject fires. The two sections are combined and
 * debounced on the network scheduler. SearchResultsCombiner then joins them with the counts and
 * the latest query, and the result is delivered on the UI scheduler.
 */
package app.search

import android.content.res.Resources
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import app.cache.playservices.SearchScope
import app.list.ListItem
import app.videos.VideosPresenter
import rx.Scheduler as h_2
import rx.functions.Func4
import rx.subjects.PublishSubject
import zumba.com.syncplay.R
import songlist.TrackListFragment
import ui.adapteritems.SearchNoResultsAdapterItem
import rx.Scheduler
import zumba.com.syncplay.view.video.VideoData
import java.util.concurrent.TimeUnit
import rx.Observable

class SearchPresenter(
        val musicPresenter: TrackListFragment,
        val videoPresenter: VideosPresenter,
        val searchScope: SearchScope,
        val resources: Resources,
        uiScheduler: h_2,
        networkScheduler: h_2) {

    /**
     * Starts with an empty query, so withLatestFrom has a value from the start and the first
     * result is the combiner's placeholder list.
     */
    val queryState = rx.subjects.BehaviorSubject.create("")

    val videoResults: Observable<VideoData.SingleVideoData> = videoPresenter.videoResults

    /**
     * "Show more" clicks of the music and video sections (the limited GLOBAL lists).
     */
    val showMoreMusic: PublishSubject<Any> = PublishSubject.create()
    val showMoreVideo: PublishSubject<Any> = PublishSubject.create()

    /**
     * Has no initial value; SearchResultsCombiner pushes a non-empty query into it whenever that
     * query finds nothing.
     */
    val emptyResultQuery = rx.subjects.BehaviorSubject.create<String>()
    /**
     * Built once, so every empty result list holds this same item, and the item reads the query
     * stream on the UI scheduler.
     */
    val emptyResultState = emptyResultQuery.observeOn(uiScheduler).let(::SearchNoResultsAdapterItem)

    val searchItems: Observable<List<ListItem>>

    init {
        val emptyList = listOf<ListItem>()
        val showMoreVideos = showMoreVideo

        // The scope filter runs once, so a section outside the scope never subscribes to its
        // presenter; startWith gives combineLatest a first value either way.
        val musicQuery = Observable.just(searchScope)
                .filter { it == SearchScope.GLOBAL || it == SearchScope.MUSIC }
                .switchMap<List<ListItem>> { musicPresenter.mediaItems }
                .startWith(emptyList)
                .replay(1)
                .refCount()
        // In global scope each section is cut to a few items with a "show more" entry
        val musicWithLimits = musicQuery
                .filter { searchScope == SearchScope.GLOBAL }
                .map { ShowMoreLimiter(this, R.string.show_more_music, showMoreMusic)(it) as List<ListItem> }
        // Counts the untrimmed list, so a header can read 8 while only 3 tracks and a show-more
        // item are shown.
        val musicCounts = musicQuery.map { it.size }
        // Full list in its own scope, an empty list in the other scope, full list after "show more"
        val musicItems = Observable.merge(
                musicQuery.filter { searchScope == SearchScope.MUSIC },
                Observable.just(emptyList).filter { searchScope == SearchScope.VIDEO },
                showMoreMusic.mapToLatestFrom(musicQuery))
        // Any new emission from musicQuery in GLOBAL scope passes through the limiter again, so
        // fresh results come back trimmed after an earlier show-more.
        val musicWithPlaceholder = Observable.merge(musicWithLimits, musicItems)

        val videoQuery = Observable.just(searchScope)
                .filter { it == SearchScope.GLOBAL || it == SearchScope.VIDEO }
                .switchMap<List<ListItem>> { videoPresenter.mediaItems }
                .startWith(emptyList)
                .replay(1)
                .refCount()

        val videoWithLimits = videoQuery
                .filter { searchScope == SearchScope.GLOBAL }
                .map { ShowMoreLimiter(this, R.string.show_more_videos, showMoreVideos)(it) as List<ListItem> }
        val videoCounts = videoQuery.map { it.size }
        val videoItems = Observable.merge(
                videoQuery.filter { searchScope == SearchScope.VIDEO },
                Observable.just(emptyList).filter { searchScope == SearchScope.MUSIC },
                showMoreVideos.mapToLatestFrom(videoQuery))
        val videosWithPlaceholder = Observable.merge(videoWithLimits, videoItems)
        // withLatestFrom emits only when a debounced pair arrives, so a query change alone never
        // produces a new list. For example, 5 tracks and 2 videos in GLOBAL scope give 3 tracks
        // plus a show-more item and 2 videos, with counts 5 and 2.
        val allItems = Observable.combineLatest(musicWithPlaceholder, videosWithPlaceholder,
                { tracks, videos -> tracks to videos })
                .debounce(300L, TimeUnit.MILLISECONDS, networkScheduler)
                .withLatestFrom(musicCounts, videoCounts, queryState,
                        Func4<Pair<List<ListItem>, List<ListItem>>, Int, Int, String, Any?>(SearchResultsCombiner(this)))
                .observeOn(uiScheduler).replay(1).refCount()
        searchItems = allItems as Observable<List<ListItem>>
    }
}
