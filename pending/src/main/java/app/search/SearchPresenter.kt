package app.search

import android.content.res.Resources
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import app.cache.playservices.SearchScope
import app.list.ListItem
import app.videos.VideosPresenter
import Fc.s0_2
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
     * The query starts empty, so the combined output begins as footer plus placeholder.
     */
    val queryState = rx.subjects.BehaviorSubject.L("", true)

    val videoResults: Observable<VideoData.SingleVideoData> = videoPresenter.videoResults
    val musicShowMore = musicPresenter.showMore
    val videoShowMore = videoPresenter.showMore

    val emptyResultQuery = rx.subjects.BehaviorSubject.L<String>(null, false)
    /**
     * The no-results item reads the reported query on the UI scheduler.
     */
    val emptyResultState = emptyResultQuery.observeOn(uiScheduler).let(::SearchNoResultsAdapterItem)

    val searchItems: Observable<List<ListItem>>

    init {
        val emptyList = listOf<ListItem>()
        val showMoreMusic = rx.subjects.PublishSubject.create()
        val showMoreVideos = rx.subjects.PublishSubject.create()

        // Emits an empty list first, then mediaItems, only in GLOBAL or MUSIC scope.
        // replay(1).refCount shares one upstream among the limit, count and show-more branches and
        // gives late subscribers the latest list.
        val musicQuery = Observable.just(searchScope)
                .filter { it == SearchScope.GLOBAL || it == SearchScope.MUSIC }
                .D { musicPresenter.mediaItems }
                .startWith(emptyList)
                .replay(1)
                .refCount()
        // In global scope each section is cut to a few items with a "show more" entry
        val musicWithLimits = musicQuery
                .filter { searchScope == SearchScope.GLOBAL }
                .map(ShowMoreLimiter(this, R.string.show_more_music, showMoreMusic))
        // Counts the full list, so the header shows the total even when global scope cuts the
        // section to three.
        val musicCounts = musicQuery.map { it.size }
        // Full list in its own scope, an empty list in the other scope, full list after "show more"
        val musicItems = Observable.merge(
                musicQuery.filter { searchScope == SearchScope.MUSIC },
                Observable.just(emptyList).filter { searchScope == SearchScope.VIDEO },
                showMoreMusic.mapToLatestFrom(musicQuery))
        val musicWithPlaceholder = Observable.r(musicWithLimits, musicItems)

        // Mirrors the music stream for GLOBAL or VIDEO scope.
        val videoQuery = Observable.just(searchScope)
                .filter { it == SearchScope.GLOBAL || it == SearchScope.VIDEO }
                .D { videoPresenter.mediaItems }
                .startWith(emptyList)
                .replay(1)
                .refCount()

        // As with music, only GLOBAL scope emits the limited list.
        val videoWithLimits = videoQuery
                .filter { searchScope == SearchScope.GLOBAL }
                .map(ShowMoreLimiter(this, R.string.show_more_videos, showMoreVideos))
        val videoCounts = videoQuery.map { it.size }
        val videoItems = Observable.merge(
                videoQuery.filter { searchScope == SearchScope.VIDEO },
                Observable.just(emptyList).filter { searchScope == SearchScope.MUSIC },
                showMoreVideos.mapToLatestFrom(videoQuery))
        val videosWithPlaceholder = Observable.r(videoWithLimits, videoItems)
        // Pairs the latest music and video lists. The combiner adds counts and the query, and the
        // result is delivered on uiScheduler and replayed to late subscribers.
        val allItems = Observable.c(musicWithPlaceholder, videosWithPlaceholder,
                { tracks, videos -> tracks to videos })
                .o(s0_2(300L, TimeUnit.MILLISECONDS, networkScheduler))
                .K(musicCounts, videoCounts, queryState,
                        SearchResultsCombiner(this))
                .observeOn(uiScheduler).replay(1).refCount()
        searchItems = allItems as Observable<List<ListItem>>
    }
}
