/*
 * Builds the reactive state behind a media list. One shared load, a debounced shared query and the
 * filter updates are combined through MediaFilter into row lists. When the query is not empty, a
 * no-results row is appended and the query is pushed to queryRelay. Loading, error, progress and
 * favorites-error streams derive from the same load and are delivered on the UI scheduler.
 * Subclasses supply loadMedia and createListItem.
 */
package media.list

import app.filters.FiltersPresenter
import app.filters.MediaDetails
import app.list.ListItem
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import favorites.FavoritesRepository
import java.util.concurrent.TimeUnit
import results.LoadResult
import rx.Observable
import rx.Observer
import rx.Scheduler
import rx.functions.Func3
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import ui.adapteritems.SearchNoResultsAdapterItem

abstract class MediaListPresenter<T : MediaDetails>(
    favoriteDao: FavoritesRepository<T>,
    filtersPresenter: FiltersPresenter,
    uiScheduler: Scheduler,
    networkScheduler: Scheduler
) {

    val itemClick: PublishSubject<T> = PublishSubject.create()
    val moreClick: PublishSubject<T> = PublishSubject.create()
    val queryInput: PublishSubject<String> = PublishSubject.create()
    /** The search text input ([queryInput]) as the search screen feeds it. */
    val searchQuery: PublishSubject<String> get() = queryInput
    val itemClickEvents = itemClick
    /** The item clicks ([itemClick]) as the music list reads them. */
    val itemClickEvent: PublishSubject<T> get() = itemClick
    val moreClickEvents = moreClick
    val disposables = CompositeSubscription()
    val queryRelay: BehaviorSubject<String> = BehaviorSubject.create()
    /** The query that found nothing ([queryRelay]), as the search list function sends it. */
    val searchRelay: BehaviorSubject<String> get() = queryRelay

    /**
     * One shared no-results row whose text follows queryRelay on the UI scheduler.
     */
    val emptyQueryState = SearchNoResultsAdapterItem(queryRelay.observeOn(uiScheduler))

    val mediaItems: Observable<List<ListItem>>
    val filteredMediaItems: Observable<List<ListItem>>
    val loading: Observable<Boolean>
    val errors: Observable<Throwable>
    val progressVisible: Observable<Boolean>
    val loadError: Observable<Throwable>

    init {
        // Waits 300 ms after the last change and drops repeats, so typing d, da, dan quickly
        // yields only dan. The leading empty string lets the full list appear before any typing.
        // replay(1) with refCount shares the latest query between combineLatest and
        // withLatestFrom.
        val sharedQuery = queryInput
            .debounce(300L, TimeUnit.MILLISECONDS, networkScheduler)
            .distinctUntilChanged()
            .startWith("")
            .replay(1)
            .refCount()
        // defer delays calling loadMedia until something subscribes, and replay(1) with refCount
        // lets the list, loading, error and progress streams share that one load.
        val sharedLoadResult: Observable<LoadResult<List<T>>> = Observable.defer { loadMedia() }
            .replay(1)
            .refCount()

        // Emits nothing until the load succeeds and filterUpdates has emitted once, then re-runs
        // MediaFilter whenever any of the three changes.
        mediaItems = Observable.combineLatest(
            sharedLoadResult.onlySuccess(),
            sharedQuery.observeOn(networkScheduler),
            filtersPresenter.filterUpdates.observeOn(networkScheduler),
            Func3<List<T>, String, app.filters.SelectedFilters, List<ListItem>>(MediaFilter(this))
        )
            .replay(1)
            .refCount()

        // combineLatest already re-emits on query changes; withLatestFrom only attaches the
        // current query so the no-results row can be added.
        filteredMediaItems = mediaItems
            .withLatestFrom(sharedQuery) { list, query -> addEmptyQueryState(list, query) }
            .observeOn(uiScheduler)

        loading = sharedLoadResult.onlySuccess()
            .map { it.isEmpty() }
            .observeOn(uiScheduler)
        errors = sharedLoadResult.onlyError()
            .observeOn(uiScheduler)
        // Any load result, success or error, maps to false and turns the progress off.
        progressVisible = sharedLoadResult
            .map { false }
            .startWith(true)
            .observeOn(uiScheduler)
        loadError = favoriteDao.errors.observeOn(uiScheduler)
    }

    private fun addEmptyQueryState(list: List<ListItem>, query: String): List<ListItem> {
        // An empty query means no search, so no no-results row is added.
        if (query.isEmpty()) {
            return list
        }
        // Publishing the query feeds the text stream of emptyQueryState.
        queryRelay.onNext(query)

        // The capacity leaves room for the one extra row.
        val result = ArrayList<ListItem>(list.size + 1)
        result.addAll(list)
        result.add(emptyQueryState)
        return result
    }

    /**
     * Creates the [ListItem] that represents the given media.
     */
    abstract fun createListItem(media: T, itemClicks: Observer<T>, moreClicks: Observer<T>): ListItem

    abstract fun loadMedia(): Observable<LoadResult<List<T>>>
}
