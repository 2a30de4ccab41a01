package online

import network.NetworkObservableProvider
import rx.Observable
import rx.Scheduler
import rxresponse.Outcome

/** The category repositories' name for [app.player.ui.switchOnNetworkChange]: the same retry on reconnect. */
fun <T> switchOnNetworkChange(retryCount: Int,
                              networkObservableProvider: NetworkObservableProvider,
                              source: Observable<Outcome<T>>,
                              scheduler: Scheduler): Observable<Outcome<T>> =
        app.player.ui.switchOnNetworkChange(retryCount, networkObservableProvider, source, scheduler)
