package app.callbacks2

import rx.Observable
import sync.cache.unwrap as unwrapData

/** The cached-or-requested load state (sync.cache.Data) under the name its callers use. */
typealias Data<R> = sync.cache.Data<R>

/** The loaded values only (sync.cache's unwrap under the name its callers use). */
fun <R> Observable<Data<R>>.unwrap(): Observable<R> = unwrapData()
