package rxtransformers

import rx.Observable
import rxresponse.Outcome

/** Passes on the data of data Outcomes and drops the error ones. */
class OnlySuccessOperator<T> : Observable.Transformer<Outcome<T>, T> {
    override fun call(upstream: Observable<Outcome<T>>): Observable<T> =
            upstream.filter { it.isData() }.map { it.data() }
}
