package app.cache.callbacks

import rx.Observable
import rx.Subscription

/** Subscribes a plain function object (one of this package's callbacks) to each item; its result is dropped. */
fun <T> Observable<T>.subscribe(action: (T) -> Any?): Subscription = subscribe { item -> action(item) }
