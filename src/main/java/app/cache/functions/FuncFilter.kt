package app.cache.functions

import rx.Observable

/**
 * Keeps the items for which this app's [Func1] returns true, as rx's filter(Func1) would; the
 * function's result must be a Boolean.
 */
fun <T> Observable<T>.filter(predicate: Func1<in T, *>): Observable<T> = filter { item -> predicate.call(item) as Boolean }
