package qualarel.com.zumbacommons.extensions

import rx.Observable

/** Emits [value] for each item ([mapTo] under the name its callers use). */
fun <T, R> Observable<T>.withValue(value: R): Observable<R> = mapTo(value)
