package rxutil

import rx.Observable

/** An RxJava 1 stream that emits value once and completes. */
@Suppress("FunctionName")
fun <T> SingleValueObservable(value: T): Observable<T> = Observable.just(value)
