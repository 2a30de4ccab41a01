package app.home.items

import app.list.ListItem
import rx.Observable
import rx.Observer
import zumba.com.syncplay.api.model.Featured

/**
 * The banner pager at the top of the home list (settings.HomeContentMapper builds it from the
 * home banners). [pageObserver] receives the selected page; a drag on the pager is passed to
 * [refreshTimer], which restarts the auto-advance timer; the pager is shown while [pageCount] is
 * above zero.
 */
class CarouselItem(
    val featured: List<Featured>,
    private val refreshTimer: Observer<Any>,
    val pageObserver: Observer<Int>,
    pageCount: Observable<Int>
) : ListItem {

    val visibilityChanges: Observable<Boolean> = pageCount.map { it > 0 }

    fun onPageScrollStateChanged(state: Int) {
        // ViewPager's SCROLL_STATE_DRAGGING is 1.
        if (state == 1) {
            refreshTimer.onNext(Unit)
        }
    }

    /** There is one carousel per list. */
    override fun isSameItemAs(other: ListItem): Boolean = other is CarouselItem

    override fun isSameContentAs(other: ListItem): Boolean = other is CarouselItem && other.featured == featured
}
