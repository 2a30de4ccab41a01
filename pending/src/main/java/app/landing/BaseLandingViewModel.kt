package app.landing

import android.content.res.Resources
import rxresponse.Outcome as LoadResult
import app.list.ListItem
import app.network.Response
import app.player.ui.filterNonEmpty
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import rx.Observable
import ui.adapteritems.CategoryAdapterItem
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.Featured

abstract class BaseLandingViewModel<T : Category>(uiScheduler: rx.Scheduler,
                                                  val resources: Resources,
                                                  showFavourite: Boolean) {

    val categoryIdSubject: rx.subjects.PublishSubject<Long> = rx.subjects.PublishSubject.create()
    val browseAllClicks: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create()
    val favouriteClicks: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create()

    val headerItem: LandingHeaderItem

    abstract fun getCategories(): Observable<LoadResult<Response<List<T>>>>
    abstract fun getFeatured(): Observable<LoadResult<List<Featured>>>
    abstract fun getHeaderTitle() : String

    val errors: Observable<Throwable>

    val items: Observable<List<ListItem>>

    init {

        // defer postpones the abstract getFeatured call until subscription. A direct call here
        // would run in this superclass init, before subclass properties are set.
        // replay(1).refCount() hands the last URL to a late subscriber without a new getFeatured
        // call while another subscriber is still connected.
        val headerImageURLObservable : Observable<String?> =
                onlySuccess(Observable.defer(this::getFeatured))
                        .filterNonEmpty()
                        .map {
                            // Indexing [0] relies on filterNonEmpty. The URL comes from the first
                            // featured entry's meta titled exactly "top_image", or is null when
                            // there is none.
                            val imageMeta = it[0].meta().firstOrNull { f -> f.title().equals("top_image")}
                            if (imageMeta != null) {
                                return@map imageMeta.value()
                            } else {
                                return@map null
                            }
                        }
                        .replay(1).refCount()
                        .observeOn(uiScheduler)

        headerItem = LandingHeaderItem(showFavourite, headerImageURLObservable, browseAllClicks, favouriteClicks)


        // Categories with null media are dropped and soundtrack media are removed. A category
        // holding only soundtracks still shows, with an empty list. startWith shows the header
        // before loading ends.
        val mediaItems = onlySuccess(Observable.defer(this::getCategories))
                .map<List<ListItem>> { response ->
                    response.body().orEmpty()
                            .mapNotNull { category ->
                                category
                                        .media()
                                        ?.filter { it.type() != "soundtrack" }
                                        ?.let { media ->
                                            CategoryAdapterItem(category, media)
                                        }
                            }
                }
                .startWith(listOf(headerItem))

        val mediaErrors = onlyError(Observable.defer(this::getCategories))
        val featuredErrors = onlyError(Observable.defer(this::getFeatured))
        errors = Observable.merge(mediaErrors, featuredErrors)
                .replay(1).refCount()
                .observeOn(uiScheduler)

        // Any error from either source replaces the list with the header alone.
        items = Observable.merge(mediaItems, errors.map { listOf<ListItem>(headerItem) })
                .observeOn(uiScheduler)
    }
}
