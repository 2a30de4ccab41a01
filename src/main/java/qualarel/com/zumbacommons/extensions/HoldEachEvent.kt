package qualarel.com.zumbacommons.extensions

import rx.Observable

/** Holds each item until [observableToWaitFor] emits ([holdEmissionUntil] under the name its callers use). */
fun <T, R> Observable<T>.holdEachEventUntil(observableToWaitFor: Observable<R>): Observable<T> = holdEmissionUntil(observableToWaitFor)
