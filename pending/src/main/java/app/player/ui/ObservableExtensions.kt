/*
 * Rx extension helpers. Each wraps one of the shared multi-purpose function classes in an adapter
 * object and passes it to filter or switchMap.
 */
package app.player.ui

import app.adapters.ViewActionAdapter
import app.adapters2.NavigationDispatcher
import network.NetworkObservableProvider
import reactive.Scheduler
import rx.Observable

/**
 * Drops empty lists.
 */
fun <T> Observable<List<T>>.filterNotEmpty(): Observable<List<T>> =
        filter(ViewActionAdapter(PredicateFunction(0), 6))

/**
 * Each upstream emission is switched to the inner observable built from a NetworkSwitchFunction.
 * The function holds retryCount, the provider, this observable and the scheduler, and switchMap
 * drops the previous inner observable.
 */
fun Observable<*>.switchOnNetworkChange(retryCount: Int, networkObservableProvider: NetworkObservableProvider,
                                        scheduler: Scheduler): Observable<*> {
    val function = NetworkSwitchFunction(retryCount, networkObservableProvider, this, scheduler)
    return switchMap(NavigationDispatcher(function, 7))
}
