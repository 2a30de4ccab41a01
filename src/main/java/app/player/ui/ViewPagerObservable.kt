package app.player.ui

import androidx.viewpager.widget.ViewPager

import app.preconditions.SubscribePreconditions
import app.reactive.Subscriber
import rx.Observable

class ViewPagerObservable(val pager: ViewPager) : Observable.OnSubscribe<Pair<Int, Boolean>> {
    override fun call(subscriber: Subscriber<in Pair<Int, Boolean>>) {
        // If this check throws, nothing has been registered on the pager yet, so no listener is
        // left behind.
        SubscribePreconditions.check()
        val forwarder = SubscriberForwarder(subscriber)
        val listener = ViewPagerSelectionListener(forwarder)
        pager.addOnPageChangeListener(listener)
        subscriber.add(PageListenerSubscription(this, listener))
        // Emit the current page right away; false marks it as not coming from a page change
        subscriber.onNext(Pair(pager.currentItem, false))
    }
}
