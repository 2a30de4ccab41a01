package app.callbacks2

import rx.Observable
import sync.cache.unwrap as unwrapData

/** The first commit's name for the cached-or-requested load state (sync.cache.Data). */
typealias Data<R> = sync.cache.Data<R>

/** The loaded values only (sync.cache's unwrap under the first commit's name). */
fun <R> Observable<Data<R>>.unwrap(): Observable<R> = unwrapData()
