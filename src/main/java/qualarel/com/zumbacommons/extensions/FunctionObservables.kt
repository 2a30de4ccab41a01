package qualarel.com.zumbacommons.extensions

import rx.Observable

/** An rx1 stream of the one value that [function] returns for [argument] (computed at once). */
fun invokeToObservable(function: (Any?) -> Any?, argument: Any?): Observable<Any?> = Observable.just(function(argument))
