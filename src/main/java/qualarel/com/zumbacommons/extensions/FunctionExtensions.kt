package qualarel.com.zumbacommons.extensions

import rxresponse.Outcome

/**
 * Applies this function to [value]: its result as a data outcome, or a thrown Exception as an error
 * outcome instead of ending the stream.
 */
fun <T, R> kotlin.jvm.functions.Function1<T, R>.tryCatchApply(value: T): Outcome<R> =
    try {
        Outcome.fromData(invoke(value))
    } catch (e: Exception) {
        Outcome<R>(null, e)
    }

/** A wrapped one-argument function that transforms a value. */
typealias Transformer = (Any?) -> Any?

/** Runs a wrapped one-argument [function] on [value] and gives its result. */
fun applyFunction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Runs a wrapped [mapper] on [value] and gives the mapped value. */
fun applyMapper(mapper: (Any?) -> Any?, value: Any?): Any? = mapper(value)

/** Runs a wrapped result [mapper] on [value] and gives its result. */
fun applyResultMapper(mapper: (Any?) -> Any?, value: Any?): Any? = mapper(value)

/** Runs a wrapped [predicate] on [value]; its result must be a non-null Boolean. */
fun applyPredicate(predicate: (Any?) -> Any?, value: Any?): Boolean = predicate(value) as Boolean

/** Runs a wrapped [transformer] on [value]. */
fun callTransformer(transformer: Transformer, value: Any?): Any? = transformer(value)

/** Hands [value] to a wrapped event [handler] and gives its result. */
fun callEventHandler(handler: (Any?) -> Any?, value: Any?): Any? = handler(value)

/** Runs a wrapped [function] on [value] (the map-to-first step of the Rx extensions). */
fun applyMapToFirstFunction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Runs a wrapped [function] on [value] (the flat-map-wrap step of the Rx extensions). */
fun applyFlatMapWrapFunction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Runs a wrapped [function] on [value] (the combine-first step of the Rx extensions). */
fun applyCombineFirstFunction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Runs a wrapped [function] on [value] (the first-value flat map of the Rx extensions). */
fun applyFirstValueFlatMap(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Runs a wrapped [function] on [value] (the response-or-cache step of the Rx extensions). */
fun applyResponseOrCache(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Runs a wrapped action [function] on [value] and gives its result. */
fun callAction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Tests [value] with a wrapped network-refresh [predicate]; its result must be a non-null Boolean. */
fun testRefreshNetwork(predicate: (Any?) -> Any?, value: Any?): Boolean = predicate(value) as Boolean

/** Tests [value] with a wrapped retry [predicate]; its result must be a non-null Boolean. */
fun testRetryBoolean(predicate: (Any?) -> Any?, value: Any?): Boolean = predicate(value) as Boolean

/** Always true, whatever the value (a filter that lets everything through). */
fun Any?.constantTrue(): Boolean = true

/** Whether this retry count is above zero; a null count throws. */
fun Int?.isPositiveRetryCount(): Boolean = (this as Int) > 0

/** Runs a wrapped one-argument [function] on a [pair] and gives its result. */
fun applyPairFunction(function: (Any?) -> Any?, pair: Pair<*, *>): Any? = function(pair)

/** The same for a value known only as Any? (app.adapters.DispatchAction kind 10 hands it on as it came). */
fun applyPairFunction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** A wrapped one-argument function that gives the observable belonging to a value. */
typealias ObservableProvider = (Any?) -> Any?

/** The observable that [provider] gives for [value]. */
fun provideObservable(provider: ObservableProvider, value: Any?): rx.Observable<*> = provider(value) as rx.Observable<*>

/** Switches to [observable] whatever the [value] that triggers the switch. */
fun switchToObservable(observable: rx.Observable<*>, value: Any?): rx.Observable<*> = observable
