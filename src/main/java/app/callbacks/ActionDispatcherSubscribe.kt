package app.callbacks

import rx.Observable
import rx.Subscription

/** Subscribes the dispatcher's callback (its call_2) to this stream, as DeletePlaylistConfirmDialog hands it in. */
fun <T> Observable<T>.subscribe(dispatcher: ActionDispatcher): Subscription = subscribe { item -> dispatcher.call_2(item) }
