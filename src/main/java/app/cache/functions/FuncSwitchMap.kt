package app.cache.functions

import rx.Observable

/**
 * Maps every item to an Observable through this app's [Func1] and mirrors the latest one, as rx's
 * switchMap(Func1) would; the function must return an Observable of R.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Observable<T>.switchMap(func: Func1<in T, *>): Observable<R> = switchMap { item -> func.call(item) as Observable<R> }
