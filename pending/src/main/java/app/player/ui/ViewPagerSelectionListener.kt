package app.player.ui

import androidx.viewpager.widget.ViewPager
import kotlin.Pair
import reactive.Subscriber

class ViewPagerSelectionListener(private val pageSelectedListener: FragmentInjector)
    : ViewPager.SimpleOnPageChangeListener() {

    private var scrollState: Int = 0
    private var settling: Boolean = false

    // Scroll state changes
    override fun a(state: Int) {
        when {
            // Only a drag followed by settling sets the flag. Settling without a preceding drag,
            // as in a programmatic scroll, leaves it false.
            scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING -> {
                settling = true
            }
            // Idle clears the flag, so it describes only the current gesture.
            state == ViewPager.SCROLL_STATE_IDLE -> {
                settling = false
            }
        }
        scrollState = state
    }

    // Page selection; reports the position and whether the pager was settling after a drag
    override fun b(position: Int) {
        val settling = this.settling
        @Suppress("UNCHECKED_CAST")
        val subscriber = pageSelectedListener.component as Subscriber<in Pair<Int, Boolean>>
        // Selections after unsubscribe are dropped.
        if (!subscriber.isUnsubscribed) subscriber.onNext(position to settling)
    }
}
