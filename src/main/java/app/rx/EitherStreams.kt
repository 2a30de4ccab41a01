package app.rx

import arrow.core.Either
import io.reactivex.Observable

/** The value of a successful result as a one-item stream; a failed result gives an empty stream. */
fun <T> Either<Throwable, T>.toObservable(): Observable<T> =
        fold({ Observable.empty<T>() }, { value -> Observable.just(value) })

/** The values of the successful results; failed results are dropped. */
fun <T> Observable<Either<Throwable, T>>.mapSuccessResult(): Observable<T> =
        concatMap { result -> result.toObservable() }
