package app.reactive

import network.NetworkObservableProvider
import rx.Observable
import rx.Scheduler
import rx.Subscriber

/**
 * Subscribes to source, and subscribes to it again each time the network comes back (a later
 * connected status from networkStatuses), on scheduler.
 */
class RepeatOnSubscribe<T>(val source: Observable<T>,
                           val networkStatuses: () -> Observable<NetworkObservableProvider.NetworkStatus>,
                           val scheduler: Scheduler) : Observable.OnSubscribe<T> {

    override fun call(subscriber: Subscriber<in T>) {
        subscriber.add(networkStatuses()
                .skip(1)
                .filter { it.isNetwork() }
                .map { Unit }
                .startWith(Unit)
                .observeOn(scheduler)
                .switchMap { source }
                .subscribe(subscriber))
    }
}
