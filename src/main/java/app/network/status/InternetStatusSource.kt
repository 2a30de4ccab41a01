package app.network.status

import io.reactivex.Observable

interface InternetStatusSource {
    /**
     * NetworkStatusManager returns one shared, replayed stream delivered on its uiScheduler.
     */
    fun observeHasInternet(): Observable<Boolean>

    /** True while there is no internet (the inverse of [observeHasInternet]). */
    fun observeOffline(): Observable<Boolean> = observeHasInternet().map { hasInternet -> !hasInternet }
}
