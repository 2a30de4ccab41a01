/*
 * Unsubscribing removes the given page listener from the owner's pager. MainThreadSubscription
 * runs that removal on the main thread.
 */
package app.player.ui

import rx.android.MainThreadSubscription

class PageListenerSubscription(private val owner: ViewPagerObservable,
                               private val pageListener: ViewPagerSelectionListener)
    : MainThreadSubscription() {

    override fun onUnsubscribe() {
        owner.pager.removeOnPageChangeListener(pageListener)
    }
}
