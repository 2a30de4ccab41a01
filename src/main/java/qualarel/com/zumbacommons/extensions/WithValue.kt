package qualarel.com.zumbacommons.extensions

import rx.Observable

/** Emits [value] for each item (the first commit's name of [mapTo]). */
fun <T, R> Observable<T>.withValue(value: R): Observable<R> = mapTo(value)
