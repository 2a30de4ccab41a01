package rxresponse

import rx.Observable

/** Wraps each item as a data Outcome; an error becomes one error Outcome and the stream completes. */
class ResponseOrErrorOperator<T> : Observable.Transformer<T, Outcome<T>> {
    override fun call(upstream: Observable<T>): Observable<Outcome<T>> =
            upstream.map { Outcome.fromData(it) }
                    .onErrorReturn { Outcome.fromError<T>(it) }
}
