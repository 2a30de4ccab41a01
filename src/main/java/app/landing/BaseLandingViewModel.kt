package app.landing

import android.content.res.Resources
import app.data.LoadResult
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

    /**
     * What the list shows alone after a load error: the header.
     */
    val errorItem: ListItem
        get() = headerItem

    abstract val categories: Observable<LoadResult<Response<List<T>>>>
    abstract val featured: Observable<LoadResult<List<Featured>>>
    abstract fun getHeaderTitle() : String

    val errors: Observable<Throwable>

    val items: Observable<List<ListItem>>

    init {

        // defer postpones the abstract getFeatured call until subscription. A direct call here
        // would run in this superclass init, before subclass properties are set.
        // replay(1).refCount() hands the last URL to a late subscriber without a new getFeatured
        // call while another subscriber is still connected.
        val headerImageURLObservable : Observable<String?> =
                Observable.defer { featured }.onlySuccess()
                        .filterNonEmpty()
                        .map {
                            // The URL comes from the first featured entry tagged exactly
                            // "top_image", or is null when there is none.
                            val imageMeta = it.firstOrNull { f -> f.tag.equals("top_image")}
                            if (imageMeta != null) {
                                return@map imageMeta.image
                            } else {
                                return@map null
                            }
                        }
                        .replay(1).refCount()
                        .observeOn(uiScheduler)

        headerItem = LandingHeaderItem(showFavourite, headerImageURLObservable, browseAllClicks, favouriteClicks)


        // The header (browse all, favourites) heads the list; each category becomes a card whose
        // click sends the category id to categoryIdSubject. An empty response gives no cards.
        // startWith shows the header before loading ends.
        val mediaItems = Observable.defer { categories }.onlySuccess()
                .map<List<ListItem>> { response ->
                    listOf<ListItem>(headerItem) + ((response as? sync.cache.Data.Response<List<T>>)?.data).orEmpty()
                            .map { category -> CategoryAdapterItem(categoryIdSubject, category) }
                }
                .startWith(listOf(headerItem))

        val mediaErrors = Observable.defer { categories }.onlyError()
        val featuredErrors = Observable.defer { featured }.onlyError()
        errors = Observable.merge(mediaErrors, featuredErrors)
                .replay(1).refCount()
                .observeOn(uiScheduler)

        // Any error from either source replaces the list with the header alone.
        items = Observable.merge(mediaItems, errors.map { listOf<ListItem>(headerItem) })
                .observeOn(uiScheduler)
    }
}
