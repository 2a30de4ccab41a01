/*
 * Lifts Rx operators over ResultStatus streams: each applies the given function only to Success
 * values and carries a Failure's value forward in a new Failure, so the success type can change.
 * flatMapResultSingle routes through ResultFlatMapper id 0, onErrorReturnResult turns a Single's
 * error into a Failure, and foldResult collapses both cases into one value.
 */
package app.rx.util

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import result.ResultStatus

/**
 * A Failure becomes a one-item Observable, so the flatMap still emits exactly one result for it.
 */
fun <L, R, TR> Observable<ResultStatus<L, R>>.flatMapResult(
    function: (R) -> Observable<ResultStatus<L, TR>>
): Observable<ResultStatus<L, TR>> =
    flatMap { result ->
        when (result) {
            is ResultStatus.Success -> function(result.value)
            is ResultStatus.Failure -> Observable.just<ResultStatus<L, TR>>(ResultStatus.Failure(result.value))
        }
    }

@Suppress("UNCHECKED_CAST")
fun <L, R, TR> Single<ResultStatus<L, R>>.flatMapResultSingle(
    function: (R) -> SingleSource<ResultStatus<L, TR>>
): Single<ResultStatus<L, TR>> {
    val mapper = ResultFlatMapper(0, function as (Any?) -> Any?)
    return flatMap { mapper(it) as SingleSource<ResultStatus<L, TR>> }
}

/**
 * Only the Success branch calls function; a Failure keeps its value and skips it.
 */
fun <L, R, TR> Observable<ResultStatus<L, R>>.mapResult(
    function: (R) -> TR
): Observable<ResultStatus<L, TR>> =
    map<ResultStatus<L, TR>> { result ->
        when (result) {
            is ResultStatus.Success -> ResultStatus.Success(function(result.value))
            is ResultStatus.Failure -> ResultStatus.Failure(result.value)
        }
    }

fun <L, R, TR> Single<ResultStatus<L, R>>.mapResultSingle(function: (R) -> TR): Single<ResultStatus<L, TR>> =
    map<ResultStatus<L, TR>> { result ->
        when (result) {
            is ResultStatus.Success -> ResultStatus.Success(function(result.value))
            is ResultStatus.Failure -> ResultStatus.Failure(result.value)
        }
    }

/**
 * Drops Failures and unwraps Success values; concatMap keeps their order, so Success(1),
 * Failure(e), Success(2) emits 1 then 2.
 */
fun <L, R> Observable<ResultStatus<L, R>>.concatMapResult(): Observable<R> {
    return concatMap { result ->
        when (result) {
            is ResultStatus.Success -> Observable.just(result.value)
            is ResultStatus.Failure -> Observable.empty<R>()
        }
    }
}

/**
 * Upstream errors become a successful Single holding Failure(throwable), so onError is not reached
 * for them.
 */
fun <T> Single<T>.onErrorReturnResult(): Single<ResultStatus<Throwable, T>> =
    map<ResultStatus<Throwable, T>> { ResultStatus.Success(it) }
        .onErrorReturn { ResultStatus.Failure(it) }

/**
 * Runs block on a Success value, then hands the result on unchanged; a Failure skips block.
 */
fun <L, R> Single<ResultStatus<L, R>>.doOnResult(block: (R) -> Unit): Single<ResultStatus<L, R>> =
    map { result ->
        if (result is ResultStatus.Success) block(result.value)
        result
    }

/**
 * Turns each result into one value: ifLeft for a Failure, ifRight for a Success.
 */
fun <L, R, T : Any> Single<ResultStatus<L, R>>.foldResult(ifLeft: (L) -> T, ifRight: (R) -> T): Single<T> =
    map { result ->
        when (result) {
            is ResultStatus.Success -> ifRight(result.value)
            is ResultStatus.Failure -> ifLeft(result.value)
        }
    }
