/*
 * Exposes the home screen's state as Rx streams built from repository responses, plus subjects
 * that the UI pushes events into. Home responses are re-fetched whenever
 * playlistsDao.refreshSubject emits, and they are shared so that success and error outputs come
 * from one upstream subscription. The successful content feeds the featured list, the mapped list
 * rows and the playlist-name lookup, while failures go to errors. Several public properties are
 * second names for the same subject, so pushing into either name reaches the same subscribers. All
 * outputs except featuredStream are delivered on uiScheduler.
 */
package app.home

import android.content.res.Resources
import app.list.ListItem
import settings.HomeContentMapper
import app.repository.HomeRepository
import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.refreshWhen
import rx.subjects.PublishSubject
import rx.subscriptions.SerialSubscription
import player.analytics.Analytics
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.api.model.playlistContent

class HomeViewModel(
        homeDao: HomeRepository,
        playlistsDao: PlaylistRepository,
        val uiScheduler: rx.Scheduler,
        val resources: Resources,
        val analytics: Analytics
) {

    val reloadSubject = PublishSubject.create<Any>()
    private val countSubject = PublishSubject.create<Int>()
    /** The carousel's selected page. */
    val pagePositionObserver: PublishSubject<Int> = countSubject
    val featuredSubject = PublishSubject.create<List<Featured>>()
    private val playlistIdSubject = PublishSubject.create<Long>()
    val playlistSelectedSubject = PublishSubject.create<SimplePlaylist>()
    /**
     * Same object as playlistSelectedSubject, not a copy.
     */
    val selectedPlaylist = playlistSelectedSubject
    val playlistSubject = PublishSubject.create<SimplePlaylist>()
    /** A playlist row's more button (its pairs feed playlistPairs). */
    val playlistMoreClickSubject: PublishSubject<SimplePlaylist> = playlistSubject
    /**
     * Destructures each playlist into id and name; a null name becomes an empty string, so (7,
     * null) emits (7, "").
     */
    val playlistPairs: Observable<Pair<Long, String>> = playlistSubject.map { (id, name) -> Pair(id, name.orEmpty()) }
    val resumeSubject = PublishSubject.create<Any>()
    val retrySubject = PublishSubject.create<Any>()
    /** Restarts the featured auto-advance timer (HomeFragment.onResume); a drag on the pager emits. */
    val refreshTimerSubject = PublishSubject.create<Any>()
    /** Ids of the featured items tapped in the home grid. */
    val featureSelectedSubject = PublishSubject.create<Long>()
    /** The empty-playlists row's tap: the same stream as retrySubject (HomeFragment opens the create-playlist screen). */
    val createPlaylistSubject: PublishSubject<Any> = retrySubject

    /**
     * The scan ignores its accumulator, so it emits the seed 0 first and then each list's size;
     * for example, lists of 3 then 5 give 0, 3, 5.
     */
    val pageCount: Observable<Int> = featuredSubject.scan(0) { _, features -> features.count() }.observeOn(uiScheduler)
    val playlistName: Observable<String>
    val featuredStream: Observable<List<Featured>>
    val playlistItems: Observable<List<ListItem>>
    val errors: Observable<Throwable>

    /**
     * Holds at most one subscription; setting a new one unsubscribes the one it replaces.
     */
    val subscriptions = SerialSubscription()

    init {

        // Shared so that the success and error streams observe the same responses
        val responses = homeDao.homeResponses.refreshWhen(playlistsDao.refreshSubject).replay(1).refCount()
        // replay(1) lets a late subscriber get the latest content at once, and refCount keeps one
        // upstream subscription while anyone listens.
        val subject = responses.onlySuccess().replay(1).refCount()

        // Each id is sent to analytics before the lookup, even if it matches nothing. Ids that
        // arrive before any content are dropped by withLatestFrom, and ids with no matching
        // playlist give null, which filterNonNull removes.
        this.playlistName = playlistIdSubject
                                .doOnNext { id -> analytics.trackPlaylistOpened(id) }
                                .withLatestFrom(subject) { id, content -> content.playlistContent.firstOrNull { it.id == id }?.name }
                                .filterNonNull()
                                .observeOn(uiScheduler)

        // Replayed, so a late subscriber gets the current featured list without waiting for a new
        // response.
        this.featuredStream = subject.map { content -> content.featured }.replay(1).refCount()

        // A new HomeContentMapper is built for each content emission, and its result is cast to
        // List<ListItem>.
        this.playlistItems = subject
                                .map { content -> HomeContentMapper(this, 2).invoke(content) as List<ListItem> }
                                .observeOn(uiScheduler)

        // Reads the same shared responses as the success streams, so an error does not trigger a
        // second fetch.
        this.errors = responses.onlyError().observeOn(uiScheduler)
    }
}
