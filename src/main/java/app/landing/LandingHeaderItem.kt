/*
 * Carries the landing header's settings and streams: the favourites flag, the image URL stream,
 * and the two click subjects that the view holder feeds.
 */
package app.landing

import app.list.ListItem
import rx.Observable
import rx.subjects.PublishSubject
import ui.adapteritems.BaseAdapterItem

class LandingHeaderItem(val showFavourite: Boolean,
                        val imageUrlObservable : Observable<String?>,
                        val browseAllClickedObserver: PublishSubject<Unit>,
                        val favouriteClickedObserver: PublishSubject<Unit>)
    : BaseAdapterItem() {

    /** The browse-all clicks ([browseAllClickedObserver]). */
    val clicks: PublishSubject<Unit> get() = browseAllClickedObserver

    override fun isSameItemAs(item: ListItem): Boolean {
            return item is LandingHeaderItem
        }

    /**
     * Returns true for any argument, so header content is never reported as changed.
     */
    override fun isSameContentAs(item: ListItem): Boolean {
            return true
        }
}
