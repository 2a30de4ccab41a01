package app.player.ui

import androidx.viewpager.widget.ViewPager

import app.preconditions.SubscribePreconditions
import app.reactive.Subscriber

class ViewPagerObservable(val pager: ViewPager) : rx.d_2.a_2<Any?> {
    override fun call_2(o: Any?) {
        val subscriber = o as Subscriber<in Pair<Int, Boolean>>
        // If this check throws, nothing has been registered on the pager yet, so no listener is
        // left behind.
        SubscribePreconditions.check()
        val forwarder = SubscriberForwarder(subscriber)
        val listener = ViewPagerSelectionListener(forwarder)
        pager.b(listener)
        subscriber.add(PageListenerSubscription(this, listener))
        // Emit the current page right away; false marks it as not coming from a page change
        subscriber.onNext(Pair(pager.currentItem, false))
    }
}
