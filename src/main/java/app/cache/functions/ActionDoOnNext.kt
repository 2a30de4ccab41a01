package app.cache.functions

import io.reactivex.functions.Consumer
import rx.Observable

/** Runs this app's [Action1] (whose method is call_2) for every item, as rx's doOnNext(Action1) would. */
fun <T> Observable<T>.doOnNext(action: Action1<in T>): Observable<T> = doOnNext { item -> action.call_2(item) }

/** Runs an RxJava 2 [Consumer] for every item, as rx's doOnNext(Action1) would. */
fun <T> Observable<T>.doOnNext(consumer: Consumer<in T>): Observable<T> = doOnNext { item -> consumer.accept(item) }
