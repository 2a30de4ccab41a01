/*
 * Base for favorite lists, where subclasses supply the fetch, add and remove calls and an
 * ItemCache of per-id flags. Construction wires three flows: an initial load exposed as
 * favoritesState and favorites, which marks the loaded items selected; debounced refetches driven
 * by requestSubject, whose failures surface on errors; and toggles from toggledIds, which flip the
 * cache first and call the server afterwards. isFavorite reads that same cache.
 */
package favorites

import app.connectivity.NetworkObservableProvider
import app.player.ui.switchOnNetworkChange
import app.repository.AuthDao
import app.repository.withAuthToken
import rxresponse.Outcome as LoadResult
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

abstract class FavoritesRepository<T>(
        networkScheduler: Scheduler,
        val uiScheduler: Scheduler,
        authDao: AuthDao, networkObservableProvider: NetworkObservableProvider
) {
    val requestSubject = PublishSubject.create<String>()
    val resultSubject = PublishSubject.create<String>()
    val favoritesState : Observable<LoadResult<List<T>>>
    val errors : Observable<Throwable>
    val favorites : Observable<List<T>>

    init{
        this.resultSubject.observeOn(uiScheduler)
        // Deferring makes fetchFavorites run once per subscription, on the network scheduler.
        val state = Observable.defer { fetchFavorites() }
                .subscribeOn(networkScheduler)
        this.favoritesState = switchOnNetworkChange(1, networkObservableProvider, state.toResponseOrError(), networkScheduler)
        .withAuthToken(authDao)
        // Ids arriving within 200 ms of each other collapse into one refetch; share lets errors
        // and the subscription below use one upstream.
        val throttledFavorites = this.requestSubject.debounce(200, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(networkScheduler)
        .flatMap { forceUpdate ->
            this.fetchFavorites().toResponseOrError()
        }
        .share()
        this.errors = throttledFavorites.onlyError()
        // Subscribing here starts the refetch pipeline at construction, so requests are handled
        // even when nothing observes errors.
        throttledFavorites.subscribe()
        this.favorites = this.favoritesState.onlySuccess()
        .doOnNext { favorites ->
            val cache = getCache()
            for (item in favorites) {
                // Only sets items true; ids missing from a newer list keep their flag.
                cache.setSelected(cache.extractKey(item), true)
            }
        }
    }

    abstract fun fetchFavorites() : Observable<List<T>> 
    abstract fun addFavorite(id: String) : Observable<ResponseBody>
    abstract fun removeFavorite(id: String) : Observable<ResponseBody>
    abstract fun getCache() : ItemCache<T>

    /** The cache of favorite states ([getCache]). */
    fun cache(): ItemCache<T> = getCache()

    /**
     * Ids whose favorite state is to be toggled: the cached state flips at once and the add or
     * remove request follows; a failed request flips it back.
     */
    val toggledIds: PublishSubject<String> = PublishSubject.create()

    /**
     * Kotlin runs initialisers in declaration order, so toggledIds already exists here; moving
     * this block above that property would read null.
     */
    init {
        toggledIds.observeOn(networkScheduler)
            .flatMap { id ->
                val wasFavorite = getCache().subjects.get(id).value
                // Example: an id "42" that is not yet a favorite posts "42" to resultSubject,
                // caches true and calls addFavorite, and on failure doOnError caches false again.
                if (!wasFavorite) Observable.just(id).observeOn(uiScheduler).subscribe { resultSubject.onNext(it) }
                getCache().setSelected(id, !wasFavorite)
                (if (wasFavorite) removeFavorite(id) else addFavorite(id))
                    .doOnError { getCache().setSelected(id, wasFavorite) }
                    .toResponseOrError()
            }
            .subscribe()
    }

    /** The favorites selection ([getCache]). */
    fun selection(): ItemCache<T> = getCache()

    /** Whether the item is a favorite, as the track lists observe it ([isFavorite]). */
    fun observeFavorite(id: String): Observable<Boolean> = isFavorite(id)

    fun isFavorite(id: String): Observable<Boolean> {
        // The cache's BehaviorSubject gives each new subscriber the current flag, then every
        // change.
        return this.getCache().subjects.get(id)
                .observeOn(uiScheduler)
    }
}
