/*
 * Hands internetStatus, observed on uiScheduler, and a_2.LATEST to d_2.a to return an
 * rx.Observable.
 */
package app.network.status

import X9.d_2
import Y9.a_2

fun NetworkStatusManager.toRxObservable(): rx.Observable<Boolean> {
    return d_2.a(
        internetStatus
            .observeOn(uiScheduler),
        a_2.LATEST
    )
}
