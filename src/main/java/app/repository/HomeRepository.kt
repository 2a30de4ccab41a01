/*
 * Builds the home response stream. One multicast API request runs on the network scheduler, with
 * its replies routed through a subject made over the home cache entry. The request is repeated
 * when the network provider signals, falls back to the cached value on error, and is resubscribed
 * whenever the auth token changes.
 */
package app.repository

import app.caching.CacheSubjectFactory
import app.connectivity.NetworkObservableProvider
import app.network.ApiCallFactory
import app.reactive.RepeatOnSubscribe
import rxresponse.Outcome as LoadResult
import app.scheduling.Scheduler
import qualarel.com.zumbacommons.extensions.responseOrCacheIfError
import qualarel.com.zumbacommons.extensions.toResponseOrError
import cache.CacheKeys
import rx.Observable
import rx.internal.operators.OperatorMulticast
import rx.schedulers.Schedulers
import zumba.com.syncplay.api.ApiService
import zumba.com.syncplay.api.model.HomeResponse

/**
 * refCount lets concurrent subscribers share one API subscription instead of each starting its own
 * request.
 */
class HomeRepository(apiService: ApiService,
                     cacheMaker: ApiCallFactory,
                     networkObservableProvider: NetworkObservableProvider,
                     authDao: AuthDao,
                     networkScheduler: Scheduler) {

    /**
     * This is the home cache entry, keyed and typed by CacheKeys.homeKey. It feeds both the
     * multicast's subject and the error fallback below.
     */
    val homeCache = CacheKeys.homeKey
            .let { cacheMaker.createCall<HomeResponse>(it.key, it.type) }

    // Repeats the cached request on the trampoline scheduler, driven by the network provider.
    val homeResponses: Observable<LoadResult<HomeResponse>> = Observable.create(RepeatOnSubscribe(
            OperatorMulticast(apiService.home().subscribeOn(networkScheduler), CacheSubjectFactory(homeCache))
                    .refCount()
                    .toResponseOrError(),
            networkObservableProvider::networkObservable,
            Schedulers.trampoline()))
            .responseOrCacheIfError(homeCache)
            .withAuthToken(authDao)
}
