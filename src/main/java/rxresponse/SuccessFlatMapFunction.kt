package rxresponse

import rx.Observable
import rx.functions.Func1

/** Switches a data Outcome to the stream func gives for its data; an error Outcome passes on as one item. */
class SuccessFlatMapFunction<T, R>(val func: (T) -> Observable<Outcome<R>>) : Func1<Outcome<T>, Observable<Outcome<R>>> {
    override fun call(outcome: Outcome<T>): Observable<Outcome<R>> =
            if (outcome.isData()) func(outcome.data()) else Observable.just(Outcome.fromError<R>(outcome.error()))
}
