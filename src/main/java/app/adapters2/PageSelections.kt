package app.adapters2

import androidx.viewpager.widget.ViewPager
import rx.Emitter
import rx.Observable

/** The positions of the pages [pager] settles on, as they are selected. */
fun pageSelections(pager: ViewPager): Observable<Int> =
        Observable.create<Int>(ViewPagerDispatcher(pager, 2)::perform, Emitter.BackpressureMode.LATEST)
