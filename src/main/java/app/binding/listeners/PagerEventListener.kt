package app.binding.listeners

import androidx.viewpager.widget.ViewPager
import rx.Emitter

/** Emits the position of each page a ViewPager selects to [emitter]. */
class PagerEventListener(private val emitter: Emitter<Int>) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        emitter.onNext(position)
    }
}
