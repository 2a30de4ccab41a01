package app.player.ui

import androidx.viewpager.widget.ViewPager

import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

class ViewPagerObservable(val pager: ViewPager) : Observable.OnSubscribe<Pair<Int, Boolean>> {
    override fun call(subscriber: Subscriber<in Pair<Int, Boolean>>) {
        // If this check throws, nothing has been registered on the pager yet, so no listener is
        // left behind.
        MainThreadSubscription.verifyMainThread()
        val listener = ViewPagerSelectionListener(subscriber)
        pager.addOnPageChangeListener(listener)
        subscriber.add(PageListenerSubscription(this, listener))
        // Emit the current page right away; false marks it as not coming from a page change
        subscriber.onNext(Pair(pager.currentItem, false))
    }
}
