package app.binding.listeners

import androidx.viewpager.widget.ViewPager
import rx.Emitter

/** Emits each scroll state change of a ViewPager (idle, dragging, settling) to [emitter]. */
class PagerStateListener(private val emitter: Emitter<Int>) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrollStateChanged(state: Int) {
        emitter.onNext(state)
    }
}
