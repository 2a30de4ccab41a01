package app.cache.functions

import rx.Observable
import rx.Subscription

/**
 * Subscribes this app's [Action1] (whose method is call_2) to every item, as rx's own Action1 would
 * be; errors are not handled here, as with rx's subscribe(Action1).
 */
fun <T> Observable<T>.subscribe(action: Action1<in T>): Subscription = subscribe { item -> action.call_2(item) }
