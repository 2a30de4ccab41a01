package qualarel.com.zumbacommons.extensions

import rx.Observable

/** Emits [value] for each item (the name UiActionFunction calls [mapTo] by). */
fun <T, R> Observable<T>.mapToSource(value: R): Observable<R> = mapTo(value)
