package app.network.status

import io.reactivex.Observable

interface InternetStatusSource {
    /**
     * NetworkStatusManager returns one shared, replayed stream delivered on its uiScheduler.
     */
    fun observeHasInternet(): Observable<Boolean>
}
