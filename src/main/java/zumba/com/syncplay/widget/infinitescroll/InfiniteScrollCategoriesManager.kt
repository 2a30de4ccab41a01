package zumba.com.syncplay.widget.infinitescroll

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import infinitescroll.InfiniteScrollAdapter

class InfiniteScrollCategoriesManager() {

    var autoScrolling = false
    private val handler = Handler()
    var scrollSpeed = 0

    /** The scroll speed ([scrollSpeed], pixels per second) under the name the categories setup writes. */
    var scrollLimit: Int
        get() = scrollSpeed
        set(value) {
            scrollSpeed = value
        }

    lateinit var recyclerView: RecyclerView

    private val scrollRunnable = AutoScrollRunnable()

    fun startAutoScroll() {
        // Clearing any pending step first means repeated calls never queue two runnables, which
        // would double the scroll rate.
        stopAutoScroll()
        if (!autoScrolling)
            return
        handler.postDelayed(scrollRunnable, 500)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(scrollRunnable)
    }

    /**
     * The categories row is shown: its auto scroll starts (if the items overflow).
     */
    fun open() = startAutoScroll()

    /**
     * The categories row is hidden: its auto scroll stops.
     */
    fun close() = stopAutoScroll()

    /** The video header's name for [startAutoScroll]. */
    fun startScrolling() = startAutoScroll()

    /** The video header's name for [stopAutoScroll]. */
    fun stopScrolling() = stopAutoScroll()

    private inner class AutoScrollRunnable : Runnable {
        override fun run() {
            recyclerView.scrollBy(1, 0)
            // Moves one pixel per step, so scrollSpeed is pixels per second: a scrollSpeed of 50
            // gives a 20 ms delay.
            handler.postDelayed(this, (1000 / scrollSpeed.toFloat()).toLong())
        }
    }

    inner class InfiniteScrollLayoutManager(private val recyclerView: RecyclerView, private val adapter: InfiniteScrollAdapter) : androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false) {

        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)
            // Children measured mid-load would give a misleading width.
            if (adapter.isLoading)
                return
            var totalWidth = 0
            (0 until recyclerView.childCount).forEach {
                totalWidth += recyclerView.getChildAt(it).width
            }

            // Auto-scroll only when the items overflow the view. Otherwise the flag is cleared so
            // later startAutoScroll calls do nothing.
            if (totalWidth > recyclerView.width)
                recyclerView.post {
                    // The items overflow: scrolling starts once this layout pass is done.
                    autoScrolling = true
                    startAutoScroll()
                }
            else {
                autoScrolling = false
                stopAutoScroll()
            }
        }
    }

    inner class InfiniteScrollListener(private val pageInterval: Int, private val layoutManager: InfiniteScrollLayoutManager) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> startAutoScroll()
                RecyclerView.SCROLL_STATE_DRAGGING -> stopAutoScroll()
            }
        }

        // Jumps back by whole pages at either end so the list never runs out.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()

            val targetPosition: Int?
            val targetViewHolder = recyclerView.findViewHolderForAdapterPosition(firstPosition)
            val posX = targetViewHolder?.itemView?.x ?: 0f

            // With pageInterval 10, reaching position 20 with its left edge at or past the list's
            // edge jumps back to 10.
            if (firstPosition > pageInterval && firstPosition % pageInterval == 0 && posX <= recyclerView.x) {
                targetPosition = pageInterval
                layoutManager.scrollToPosition(targetPosition)

            } else if (firstPosition == 0 && posX >= recyclerView.x) {
                // At the start, jump forward one page to pageInterval + 1 so scrolling backwards
                // has room.
                targetPosition = pageInterval + 1
                layoutManager.scrollToPosition(targetPosition)
            }

        }
    }
}
