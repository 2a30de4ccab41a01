package qualarel.com.zumbacommons.extensions

import app.cache.CacheStore
import rx.Observable
import rxresponse.Outcome

/*
 * The steps the dispatchers run for some of their kinds, as plain functions.
 */

/** Calls the function with the Double first and the second value as it is. */
fun applyDoubleFunction(function: (Any?, Any?) -> Any?, first: Double, second: Any?): Any? = function(first, second)

/** The network retry check: the function's verdict on the value, handed on as it is. */
fun testRetryNetworkPredicate(predicate: (Any?) -> Any?, value: Any?): Any? = predicate(value)

/** The pass-if-false check: the function's verdict on the value, which must be a Boolean. */
fun invokePassIfFalsePredicate(predicate: (Any?) -> Any?, value: Any?): Boolean = predicate(value) as Boolean

/** Combines the three values through the function; a null result throws. */
fun combineValues(function: TripleFunction, first: Any?, second: Any?, third: Any?): Any = function.invoke(first, second, third)!!

/** Hands the value on to the callback. */
fun forwardValue(callback: (Any?) -> Any?, value: Any?) {
    callback(value)
}

/** Combines the two values through the combiner. */
fun combineWith(combiner: PairCombiner, first: Any?, second: Any?): Any? = combiner.call(first, second)

/** [toResponseOrError] called with the observable as its argument. */
@JvmName("toResponseOrErrorOf")
fun <T> toResponseOrError(observable: Observable<T>): Observable<Outcome<T>> = observable.toResponseOrError()

/** [responseOrCacheIfError] called with the observable as its first argument. */
@JvmName("responseOrCacheIfErrorOf")
fun <T> responseOrCacheIfError(observable: Observable<Outcome<T>>, cacheCreator: CacheStore.Entry<T>): Observable<Outcome<T>> =
    observable.responseOrCacheIfError(cacheCreator)
