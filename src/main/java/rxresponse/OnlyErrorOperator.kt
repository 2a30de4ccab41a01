package rxresponse

import rx.Observable

/** Passes on the errors of error Outcomes and drops the data ones. */
class OnlyErrorOperator<T> : Observable.Transformer<Outcome<T>, Throwable> {
    override fun call(upstream: Observable<Outcome<T>>): Observable<Throwable> =
            upstream.filter { it.isError() }.map { it.error() }
}
