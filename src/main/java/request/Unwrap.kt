package request

import rx.Observable
import sync.cache.Data
import sync.cache.unwrap as unwrapData

/** The category repositories' name for [sync.cache.unwrap]: the data of each response, empties dropped. */
fun <R> Observable<Data<R>>.unwrap(): Observable<R> = unwrapData()
