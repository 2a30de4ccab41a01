package qualarel.com.zumbacommons.extensions

import rx.Observable

/** Holds each item until [observableToWaitFor] emits (the first commit's name of [holdEmissionUntil]). */
fun <T, R> Observable<T>.holdEachEventUntil(observableToWaitFor: Observable<R>): Observable<T> = holdEmissionUntil(observableToWaitFor)
