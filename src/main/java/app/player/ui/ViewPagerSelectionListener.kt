/*
 * Turns ViewPager page selections into (position, settling) emissions for a subscriber. The
 * settling flag is true when the pager went from dragging to settling and has not yet become idle.
 */
package app.player.ui

import androidx.viewpager.widget.ViewPager
import kotlin.Pair
import reactive.Subscriber

class ViewPagerSelectionListener(private val subscriber: Subscriber<in Pair<Int, Boolean>>)
    : ViewPager.SimpleOnPageChangeListener() {

    private var scrollState: Int = 0
    private var settling: Boolean = false

    // Scroll state changes
    override fun onPageScrollStateChanged(state: Int) {
        when {
            // Entering SETTLING from any other state leaves the flag unchanged.
            scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING -> {
                settling = true
            }
            state == ViewPager.SCROLL_STATE_IDLE -> {
                settling = false
            }
        }
        scrollState = state
    }

    // Page selection; reports the position and whether the pager was settling after a drag
    override fun onPageSelected(position: Int) {
        val settling = this.settling
        // After unsubscription, selections are dropped.
        if (!subscriber.isUnsubscribed) subscriber.onNext(position to settling)
    }
}
