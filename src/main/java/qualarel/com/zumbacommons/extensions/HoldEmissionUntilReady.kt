package qualarel.com.zumbacommons.extensions

import rx.Observable

/** This stream's items held back until [observableToWaitFor] emits ([holdEmissionUntil]). */
fun <T, R> Observable<T>.holdEmissionUntilReady(observableToWaitFor: Observable<R>): Observable<T> = holdEmissionUntil(observableToWaitFor)
