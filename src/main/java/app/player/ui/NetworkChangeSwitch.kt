package app.player.ui

import network.NetworkObservableProvider
import rx.Observable
import rx.Scheduler
import rxresponse.Outcome
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Subscribes to source, and subscribes to it again (switchMap drops the old one) when the network
 * comes back after source gave an error, at most retryCount times per subscriber.
 */
fun <T> switchOnNetworkChange(retryCount: Int,
                              networkObservableProvider: NetworkObservableProvider,
                              source: Observable<Outcome<T>>,
                              scheduler: Scheduler): Observable<Outcome<T>> =
        Observable.defer {
            val retries = AtomicInteger(0)
            val lastFailed = AtomicBoolean(false)
            networkObservableProvider.networkObservable()
                    .skip(1)
                    .observeOn(scheduler)
                    .filter { it.isNetwork() && lastFailed.get() && retries.getAndIncrement() < retryCount }
                    .map { Unit }
                    .startWith(Unit)
                    .switchMap { source.doOnNext { lastFailed.set(it.isError()) } }
        }
