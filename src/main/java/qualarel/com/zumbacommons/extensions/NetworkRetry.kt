package qualarel.com.zumbacommons.extensions

import network.NetworkObservableProvider
import rx.Observable
import rxresponse.Outcome

/**
 * Hands a load [result] on: a success at once, a failure again once the network is back (so the
 * caller can load again).
 */
fun <T : Outcome<*>> NetworkObservableProvider.retryWhenNetworkBecameActive(result: T): Observable<T> =
    if (result.isError()) networkReady().map { result } else Observable.just(result)
