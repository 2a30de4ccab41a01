package rxresponse

import rx.functions.Func1

/** Maps the data of a data Outcome; an error Outcome passes on with its error. */
class SuccessMapFunction<T, R>(val func: (T) -> R) : Func1<Outcome<T>, Outcome<R>> {
    override fun call(outcome: Outcome<T>): Outcome<R> =
            if (outcome.isData()) Outcome.fromData(func(outcome.data())) else Outcome.fromError(outcome.error())
}
