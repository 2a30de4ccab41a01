/*
 * Extension functions that assemble RxJava 1 operator chains, many of them over Outcome items that
 * carry either data or an error, plus one over RxJava 2 Either streams and a set of plain
 * functions that repeat single lambda steps. Most bodies are a lambda invoked at once, so the
 * chain is built when the extension is called and no work happens until something subscribes. The
 * Outcome helpers written out here send data items through the given function and pass error items
 * on unchanged or rewrapped with fromError, so a failure travels as an item instead of ending the
 * stream. The refresh and retry helpers resubscribe upstream when a network status stream reports
 * network again or a backoff timer fires.
 */
@file:JvmName("RxExtensionsKt")

package qualarel.com.zumbacommons.extensions

import android.view.View
import app.cache.CacheStore
import functional.Either
import com.jakewharton.rxbinding.view.RxView
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair
import network.NetworkObservableProvider
import app.network.status.NetworkStatusManager
import reactive.doOnLeft
import reactive.doOnRight
import reactive.restartWhen
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.Observer
import rx.Scheduler
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.rxlog.LoggingOperator
import rxoperators.CacheTimeout
import rxoperators.OnSubscribeRepeatWhen
import rxresponse.OnlyErrorOperator
import rxresponse.Outcome
import rxresponse.ResponseOrErrorOperator
import rxresponse.SuccessFlatMapFunction
import rxresponse.SuccessMapFunction
import rxtransformers.OnlySuccessOperator

/**
 * Wraps each item of the source through ResponseOrErrorOperator; flatMapSuccessAndWrap relies on
 * it to turn a plain observable into Outcome items.
 */
fun <T> Observable<T>.toResponseOrError(): Observable<Outcome<T>> = compose(ResponseOrErrorOperator<T>())

/**
 * A null composite is allowed and leaves the subscription untracked, so the caller then owns
 * unsubscribing it.
 */
fun Subscription.addTo(compositeSubscription: CompositeSubscription?) {
    compositeSubscription?.add(this)
}

/**
 * Emits a click from either view; the merged stream ends only when both click streams end.
 */
fun composeClicks(view1: View, view2: View): Observable<Any> = {
    Observable.merge<Any>(RxView.clicks(view1), RxView.clicks(view2))
}.invoke()

/**
 * The source is not subscribed until observableToWaitFor emits once; if it completes without
 * emitting, the result completes and the source is never subscribed.
 */
fun <T, R> Observable<T>.holdSubscriptionUntil(observableToWaitFor: Observable<R>): Observable<T> = {
    compose { upstream ->
        observableToWaitFor
                .take(1)
                .flatMap { upstream }
    }
}.invoke()

/**
 * switchMap means a new source item drops the wait for the previous one: items a then b before the
 * wait emits give only b.
 */
fun <T, R> Observable<T>.holdEachEventEmissionUntil(observableToWaitFor: Observable<R>): Observable<T> = {
    compose { upstream ->
        upstream.switchMap { emittedItem ->
            observableToWaitFor.take(1)
                    .map { emittedItem }
        }
    }
}.invoke()

/**
 * Each item starts a fresh subscription to the given observable and emits its first value; flatMap
 * lets several such waits run at once.
 */
fun <T, R> Observable<T>.mapToFirstFrom(observable: Observable<R>): Observable<R> = {
    flatMap { observable.take(1) }
}.invoke()

/**
 * Source items that arrive before observableToTakeValueFrom has emitted anything are dropped, not
 * buffered.
 */
fun <T, R> Observable<T>.mapToLatestFrom(observableToTakeValueFrom: Observable<R>): Observable<R> = {
    withLatestFrom(observableToTakeValueFrom) { _: T, latest: R -> latest }
}.invoke()

/**
 * Each item is replaced by a pair of the first values of both observables, each subscribed afresh
 * per item.
 */
fun <T, R, S> Observable<T>.mapToFirstFrom(
        observable: Observable<R>,
        observable2: Observable<S>
): Observable<Pair<R, S>> = {
    mapToFirstFrom(observable)
            .withFirstValueFrom(observable2)
}.invoke()

/**
 * Emits only after both observables have emitted at least once; earlier source items are dropped.
 */
fun <T, R, S> Observable<T>.mapToLatestFrom(
        observableToTakeValueFrom1: Observable<R>,
        observableToTakeValueFrom2: Observable<S>
): Observable<Pair<R, S>> = {
    withLatestFrom(
            observableToTakeValueFrom1,
            observableToTakeValueFrom2,
            { _: T, latest: R, latest2: S ->
                Pair(latest, latest2)
            }
    )
}.invoke()

/**
 * Same as the two-observable form; an item passes only once all three have a latest value.
 */
fun <A, B, C, D> Observable<A>.mapToLatestFrom(
        observableToTakeValueFrom1: Observable<B>,
        observableToTakeValueFrom2: Observable<C>,
        observableToTakeValueFrom3: Observable<D>
): Observable<Triple<B, C, D>> = {
    withLatestFrom(
            observableToTakeValueFrom1,
            observableToTakeValueFrom2,
            observableToTakeValueFrom3,
            { _: A, latest: B, latest2: C, latest3: D ->
                Triple(latest, latest2, latest3)
            }
    )
}.invoke()

/**
 * For each item, waits for the first value of o1 and of o2 and emits one Triple; a newer item
 * cancels a wait still pending for an older one.
 */
fun <T, A, B> Observable<T>.combineWithFirstFrom(
        o1: Observable<A>,
        o2: Observable<B>
): Observable<Triple<T, A, B>> = {
    switchMap { item ->
        Observable.combineLatest(o1.take(1), o2.take(1)) { first: A, second: B ->
            Triple(item, first, second)
        }
    }
}.invoke()

/**
 * Four-value form of the above; the Quartet keeps the source item first.
 */
fun <T, A, B, C> Observable<T>.combineWithFirstFrom(
        o1: Observable<A>,
        o2: Observable<B>,
        o3: Observable<C>
): Observable<Quartet<T, A, B, C>> = {
    switchMap { item ->
        Observable.combineLatest(o1.take(1), o2.take(1), o3.take(1)) { first: A, second: B, third: C ->
            Quartet(item, first, second, third)
        }
    }
}.invoke()


fun <T> Observable<T>.doOnFirst(action: (T) -> Unit): Observable<T> = {
    compose { upstream ->
        Observable.defer {
            // defer makes a new flag for every subscriber, so each subscriber sees the action run
            // on its own first item.
            AtomicBoolean(true).let { firstBoolean ->
                upstream.doOnNext {
                    // compareAndSet lets only one item win the flag even if items arrive on
                    // several threads.
                    if (firstBoolean.compareAndSet(true, false)) {
                        action(it)
                    }
                }
            }
        }
    }
}.invoke()


/**
 * The filter value is fetched anew for every item from a fresh subscription, not from a cached
 * latest value.
 */
fun <T, F> Observable<T>.passIfTrue(filterValueObservable: Observable<F>,
                                    filterFunction: (F) -> Boolean): Observable<T> = {
    withFirstValueFrom(filterValueObservable)
            .filter { filterFunction(it.second) }
            .map { it.first }
}.invoke()

/**
 * An item passes only when the latest Boolean is true; items before the first Boolean are dropped.
 */
fun <T> Observable<T>.passIfTrue(filterObservable: Observable<Boolean>): Observable<T> = {
    withLatestFrom(filterObservable) { item: T, passes: Boolean -> Pair(item, passes) }
            .filter { it.second }
            .map { it.first }
}.invoke()

/**
 * Mirror of the passIfTrue above: the item passes when the latest Boolean is false.
 */
fun <T> Observable<T>.passIfFalse(filterObservable: Observable<Boolean>): Observable<T> = {
    withLatestFrom(filterObservable) { item: T, passes: Boolean -> Pair(item, passes) }
            .filter { !it.second }
            .map { it.first }
}.invoke()

/**
 * The data is mapped synchronously and wrapped as data; error items are rewrapped as errors of the
 * new type.
 */
fun <T, R> Observable<Outcome<T>>.switchMapSuccessAndWrap(func: (T) -> R): Observable<Outcome<R>> = {
    switchMapSuccess { Observable.just(Outcome.fromData(func(it))) }
}.invoke()


fun <T, R> Observable<Outcome<T>>.switchMapSuccess(func: (T) -> Observable<Outcome<R>>)
        : Observable<Outcome<R>> = {
    switchMap {
        // A new upstream item unsubscribes the observable func returned for the previous item.
        if (it.isData()) {
            func(it.data())
        } else {
            // The error is carried over to the new type, so it reaches downstream as an item.
            Observable.just(Outcome.fromError<R>(it.error()))
        }
    }
}.invoke()

/**
 * The data-versus-error split is done by SuccessMapFunction.
 */
fun <T, R> Observable<Outcome<T>>.mapSuccess(func1: (T) -> R): Observable<Outcome<R>> = {
    map(SuccessMapFunction(func1))
}.invoke()

/**
 * flatMap keeps every inner stream alive, unlike switchMapSuccess, so results of earlier items
 * still arrive.
 */
fun <T, R> Observable<Outcome<T>>.flatMapSuccessAndWrap(
        func: (T) -> Observable<R>
): Observable<Outcome<R>> = {
    flatMap {
        if (it.isData()) {
            // The plain observable from func is turned into Outcome items by toResponseOrError.
            func(it.data()).toResponseOrError()
        } else {
            Observable.just(Outcome.fromError<R>(it.error()))
        }
    }
}.invoke()

/**
 * The given observable is used for every data item, whatever its data.
 */
fun <T, R> Observable<Outcome<T>>.flatMapSuccess(
        observable: Observable<Outcome<R>>
): Observable<Outcome<R>> = {
    flatMap(SuccessFlatMapFunction { _: T -> observable })
}.invoke()

fun <T, R> Observable<Outcome<T>>.flatMapSuccess(
        func1: (T) -> Observable<Outcome<R>>
): Observable<Outcome<R>> = {
    flatMap(SuccessFlatMapFunction(func1))
}.invoke()

/**
 * reified R allows the type test at run time; items of other types are dropped.
 */
inline fun <reified R> Observable<*>.filterInstance(): Observable<R> = {
    filter { it is R }.map { it as R }
}.invoke()

/**
 * Data items that fail func1 are dropped; error items always pass.
 */
fun <T> Observable<Outcome<T>>.filterSuccess(func1: (T) -> Boolean): Observable<Outcome<T>> = {
    compose { upstream ->
        upstream.flatMap { outcome ->
            if (outcome.isData()) {
                // just emits synchronously inside flatMap, so the order of items is kept.
                Observable.just(outcome)
                        .filter { func1(outcome.data()) }
            } else {
                Observable.just(outcome)
            }
        }
    }
}.invoke()

/**
 * Calls fromData on the receiver; T is bounded to Any, so a nullable value is rejected at compile
 * time.
 */
fun <T : Any> T.toData(): Outcome<T> = {
    Outcome.fromData(this)
}.invoke()

fun <T> Throwable.toError(): Outcome<T> = {
    Outcome.fromError<T>(this)
}.invoke()

/**
 * The Outcome items are turned into plain T items by OnlySuccessOperator.
 */
fun <T> Observable<Outcome<T>>.onlySuccess(): Observable<T> = {
    compose(OnlySuccessOperator<T>())
}.invoke()

/**
 * The action runs as a side effect; every item, error or data, is still emitted.
 */
fun <T> Observable<Outcome<T>>.onErrorCall(action: (Throwable) -> Unit): Observable<Outcome<T>> = {
    doOnNext {
        if (it.isError()) {
            action(it.error())
        }
    }
}.invoke()

/**
 * Data counterpart of onErrorCall; errors pass without calling the action.
 */
fun <T> Observable<Outcome<T>>.onSuccessCall(action: (T) -> Unit): Observable<Outcome<T>> = {
    doOnNext {
        if (it.isData()) {
            action(it.data())
        }
    }
}.invoke()


/**
 * The Outcome items are turned into Throwable items by OnlyErrorOperator.
 */
fun <T> Observable<Outcome<T>>.onlyError(): Observable<Throwable> = {
    compose(OnlyErrorOperator<T>())
}.invoke()

/**
 * A thrown Exception becomes an error item and the stream keeps going; a Throwable that is not an
 * Exception is not caught.
 */
fun <T, R> Observable<T>.tryCatch(block: (T) -> R): Observable<Outcome<R>> = {
    map {
        try {
            Outcome.fromData(block(it))
        } catch (e: Exception) {
            // Builds the error Outcome by its constructor with null data.
            Outcome<R>(null, e)
        }
    }
}.invoke()


/**
 * Drops false values; true values pass through unchanged.
 */
fun Observable<Boolean>.passIfTrue(): Observable<Boolean> = {
    filter { it }
}.invoke()


fun Observable<Boolean>.passIfFalse(): Observable<Boolean> = {
    filter { !it }
}.invoke()


/**
 * value is fixed when the chain is built, so either every item passes or none does.
 */
fun <T> Observable<T>.passIfTrue(value: Boolean): Observable<T> = {
    filter { value }
}.invoke()

/**
 * After the filter the null check in assertNonNull cannot fail, and the cast only changes the
 * static type.
 */
@Suppress("CheckResult", "UNCHECKED_CAST")
fun <T : Any> Observable<T?>.filterNonNull(): Observable<T> = {
    filter { it != null }
            .assertNonNull() as Observable<T>
}.invoke()

/**
 * A null item throws from checkNonNull inside map, so the stream ends with an error.
 */
fun <T> Observable<T>.assertNonNull(): Observable<T> = {
    map { checkNonNull(it) }
}.invoke()

/** The null check of assertNonNull, for Java callers (MappingFunction kind 0). */
fun <T> checkNonNull(value: T?): T = value!!

/**
 * Error items do not use up the flag: error, data A, data B calls the action with A only.
 */
fun <T> Observable<Outcome<T>>.doOnFirstSuccess(action: (T) -> Unit): Observable<Outcome<T>> = {
    compose { upstream ->
        Observable.defer {
            AtomicBoolean(true).let { firstBoolean ->
                upstream.doOnNext {
                    if (it.isData() && firstBoolean.compareAndSet(true, false)) {
                        action(it.data())
                    }
                }
            }
        }
    }
}.invoke()

/**
 * flatMap runs one fresh take(1) per item, so the second value may differ between items.
 */
fun <T, R> Observable<T>.withFirstValueFrom(observable: Observable<R>): Observable<Pair<T, R>> = {
    flatMap { firstValue ->
        observable.take(1)
                .map { secondValue -> Pair(firstValue, secondValue) }
    }
}.invoke()

/**
 * scan emits its seed 0 first, which skip(1) removes: items a, b, c give 1, 2, 3.
 */
fun <T> Observable<T>.countEvents(): Observable<Int> = {
    scan(0) { i: Int, _: T ->
        i + 1
    }
            .skip(1)
}.invoke()

/**
 * Pushes true for data and false for error into the observer and passes every item on; the
 * observer never gets onCompleted or onError.
 */
fun <T> Observable<Outcome<T>>.isDataOrError(observer: Observer<Boolean>): Observable<Outcome<T>> = {
    doOnNext { observer.onNext(it.isData()) }
}.invoke()

/**
 * Null lists are dropped along with empty ones.
 */
fun <T> Observable<List<T>>.listNotEmpty(): Observable<List<T>> = {
    filter { !it.isNullOrEmpty() }
}.invoke()

/**
 * If block throws, map turns it into an error and the stream ends.
 */
fun <T> Observable<T>.callOnNext(block: (T) -> Unit): Observable<T> = {
    map {
        block(it)
        it
    }
}.invoke()

/**
 * callOnNext's step as a plain function: runs block on the value, then hands the value on.
 */
fun callOnNextAndReturn(block: (Any?) -> Any?, value: Any?): Any? {
    // The block's return value is ignored; the input is what is returned.
    block(value)
    return value
}

/**
 * The same step under the name the dispatchers use: block runs on the value, which is handed on.
 */
fun deliverOnNext(block: (Any?) -> Any?, value: Any?): Any? = callOnNextAndReturn(block, value)

/**
 * The same step called on the block: it runs on the value, which is handed on.
 */
fun ((Any?) -> Any?).callDoOnFirstAction(value: Any?): Any? = callOnNextAndReturn(this, value)

/**
 * The function applied to a call's result.
 */
fun applyToResult(function: (Any?) -> Any?, result: Result<Any?>): Any? = function(result)

/**
 * The value mapped through this function.
 */
fun ((Any?) -> Any?).mapValue(value: Any?): Any? = this(value)

/**
 * The opposite value; a null counts as false, so it gives true.
 */
fun Boolean?.negateBoolean(): Boolean = this != true

/**
 * Non-null form; the nullable extension above maps null to true.
 */
fun negateBoolean(value: Boolean): Boolean = !value

/**
 * value is captured once, so every item maps to the same instance.
 */
fun <T, R> Observable<T>.mapTo(value: R): Observable<R> = {
    map { value }
}.invoke()


fun <T> Observable<T>.mapToTrue(): Observable<Boolean> = {
    map { true }
}.invoke()

fun <T> Observable<T>.mapToFalse(): Observable<Boolean> = {
    map { false }
}.invoke()

/**
 * cast throws ClassCastException inside the stream, ending it with an error, when an item is not
 * an R.
 */
inline fun <T, reified R> Observable<T>.castTo(): Observable<R> = {
    cast(R::class.java)
}.invoke()

/**
 * Widens the element type to Any.
 */
fun <T> Observable<T>.toAny(): Observable<Any> = {
    cast(Any::class.java)
}.invoke()


/**
 * Every error is replaced by value and the error itself is discarded.
 */
fun <T> Observable<Outcome<T>>.mapErrorToDefault(value: T): Observable<T> = {
    map { if (it.isData()) it.data() else value }
}.invoke()


/**
 * Keeps only the fact that an item arrived.
 */
fun <T> Observable<T>.toUnit(): Observable<Unit> = {
    map { Unit }
}.invoke()

/**
 * Passes the timeout and the scheduler, in seconds, to CacheTimeout.
 */
fun <T> Observable<T>.cacheWithTimeoutSeconds(scheduler: Scheduler,
                                              timeout: Long): Observable<T> = {
    compose(CacheTimeout<T>(timeout, TimeUnit.SECONDS, scheduler))
}.invoke()

/**
 * Same as the seconds form, with the timeout in minutes.
 */
fun <T> Observable<T>.cacheWithTimeoutMinutes(scheduler: Scheduler,
                                              timeout: Long): Observable<T> = {
    compose(CacheTimeout<T>(timeout, TimeUnit.MINUTES, scheduler))
}.invoke()

/**
 * Same as the seconds form, with the timeout in hours.
 */
fun <T> Observable<T>.cacheWithTimeoutHours(scheduler: Scheduler,
                                            timeout: Long): Observable<T> = {
    compose(CacheTimeout<T>(timeout, TimeUnit.HOURS, scheduler))
}.invoke()

/**
 * combineLatest keeps only the newest source item until the wait emits: a and b before it give
 * only b, after which every item passes.
 */
fun <T, R> Observable<T>.holdEmissionUntil(observableToWaitFor: Observable<R>): Observable<T> = {
    compose { upstream ->
        Observable.combineLatest(upstream, observableToWaitFor.take(1)) { item: T, _: R -> item }
    }
}.invoke()

/**
 * Replaces an error item with cached data when the entry has some; data items pass through.
 */
fun <T> Observable<Outcome<T>>.responseOrCacheIfError(cacheCreator: CacheStore.Entry<T>): Observable<Outcome<T>> = {
    map {
        // get() runs for every item, including data items, and is only used when the item is an
        // error.
        val cache = cacheCreator.get()
        // With no cached value the original error item is emitted unchanged.
        if (it.isError() && cache != null) {
            Outcome<T>(cache, null)
        } else {
            it
        }
    }
}.invoke()

/**
 * Pairs each item with the latest value; items before the first value are dropped.
 */
inline fun <reified T, reified R> Observable<T>.withLatestValueFrom(observable: Observable<R>): Observable<Pair<T, R>> = {
    withLatestFrom(observable) { a: T, b: R -> Pair(a, b) }
}.invoke()

/**
 * Triple form: an item passes only after both observables have emitted.
 */
fun <A, B, C> Observable<A>.withLatestValueFrom(
        observable1: Observable<B>,
        observable2: Observable<C>
): Observable<Triple<A, B, C>> = {
    withLatestFrom(
            observable1,
            observable2,
            { a: A, b: B, c: C -> Triple(a, b, c) }
    )
}.invoke()

/**
 * Quartet form: an item passes only after all three observables have emitted.
 */
fun <A, B, C, D> Observable<A>.withLatestValueFrom(
        observable1: Observable<B>,
        observable2: Observable<C>,
        observable3: Observable<D>
): Observable<Quartet<A, B, C, D>> = {
    withLatestFrom(
            observable1,
            observable2,
            observable3,
            { a: A, b: B, c: C, d: D -> Quartet(a, b, c, d) }
    )
}.invoke()

// Resubscribes to the source every time refreshObservable emits, and once at the start
fun <T> Observable<T>.refreshWhen(refreshObservable: Observable<*>): Observable<T> = {
    compose { upstream ->
        refreshObservable
                .map { it as Any }
                .startWith(Any())
                .switchMap { upstream }
    }
}.invoke()

// Refreshes once when the network goes from unavailable to available
fun <T> Observable<Outcome<T>>.refreshOnNetworkActive(
        networkObservableProvider: NetworkObservableProvider
): Observable<Outcome<T>> = {
    val networkObservable = networkObservableProvider.networkObservable()
            .distinctUntilChanged()
            .share()
    val noNetworkAtStart = networkObservable.take(1).filter { !it.isNetwork() }
    val networkBecameActive = networkObservable.take(2).filter { it.isNetwork() }
    refreshWhen(Observable.combineLatest(noNetworkAtStart, networkBecameActive) { _, _ -> Any() })
}.invoke()

/**
 * replay shares one upstream subscription among subscribers and gives late subscribers the last
 * bufferSize items; refCount disconnects when the last subscriber leaves.
 */
inline fun <T> Observable<T>.replayRefCount(bufferSize: Int = 1): Observable<T> = {
    replay(bufferSize).refCount()
}.invoke()

// On an error, resubscribes up to retryCount times, each time once the network becomes active
fun <T> io.reactivex.Observable<Either<Throwable, T>>.retryOnNetworkBecameActive(
        networkStatusManager: NetworkStatusManager,
        retryCount: Int = 1
): io.reactivex.Observable<Either<Throwable, T>> = {
    io.reactivex.Observable.defer {
        // Counts failed attempts for this subscription only, since defer builds a new counter per
        // subscriber.
        val retryCounter = BehaviorSubject.createDefault(0)
        // Only true values count as the network being active, observed on the manager's scheduler.
        val networkBecameActive = networkStatusManager.networkActive
                .observeOn(networkStatusManager.scheduler)
                .filter { it }
        // A count of 0 never triggers; each rise in the count waits for the next active-network
        // value.
        val retryTrigger = retryCounter
                .filter { it > 0 }
                .flatMap { networkBecameActive.take(1) }
        // retryTrigger is handed to restartWhen; the counter below decides whether it fires.
        restartWhen(retryTrigger)
                .doOnLeft {
                    // BehaviorSubject.value is nullable in the Java API, so 0 is the fallback.
                    val retries = retryCounter.value ?: 0
                    // With retryCount 1, the first Left sets the count to 1 and arms one retry; a
                    // second Left leaves it at 1, so no new trigger fires.
                    if (retries < retryCount) {
                        // A Right resets the count below, so the retry budget starts over after a
                        // success.
                        retryCounter.onNext(retries + 1)
                    }
                }
                .doOnRight { retryCounter.onNext(0) }
    }
}.invoke()

// After an error result, repeats the source once the network becomes active again
fun <T> Observable<Outcome<T>>.retryOnNetworkBecameActive(
        networkObservableProvider: NetworkObservableProvider
): Observable<Outcome<T>> = {
    Observable.create(OnSubscribeRepeatWhen(this, { notifications ->
        notifications
                .filter { it.isOnNext }
                .map { it.value }
                .switchMap { outcome ->
                    if (outcome.isData()) {
                        // A data item switches to an empty stream, cancelling any pending network
                        // wait, so no repeat is scheduled.
                        Observable.empty<NetworkObservableProvider.NetworkStatus>()
                    } else {
                        // skip(1) ignores the first status given on subscribing, so only a later
                        // status with network triggers the repeat.
                        networkObservableProvider.networkObservable()
                                .skip(1)
                                .filter { it.isNetwork() }
                    }
                }
    }, Schedulers.trampoline()))
}.invoke()

// Retries after an exponentially growing delay or as soon as the network becomes active
fun <T> Observable<T>.retryWithBackoffOrOnNetworkActive(
        networkObservableProvider: NetworkObservableProvider
): Observable<T> = {
    retryWhen { errors ->
        errors.scan(0.0) { attempt, _ -> attempt + 1 }
                .skip(1)
                .switchMap { attempt ->
                    Observable.amb<Any>(
                            networkObservableProvider.networkObservable()
                                    .skip(1)
                                    .filter { it.isNetwork() }
                                    .take(1),
                            Observable.timer(Math.pow(2.0, attempt).toLong(), TimeUnit.SECONDS)
                    )
                }
    }
}.invoke()

/**
 * Emits the body of each successful Result and reports the x-total-count header when present.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<Result<T>>.handleXTotalCountHeader(callback: (Int) -> Unit): Observable<T> = {
    flatMap { result ->
        if (result.isError) {
            // A transport error is turned into an onError, which ends the stream.
            Observable.error<T>(result.error())
        } else {
            // A non-error Result is taken to hold a response; a null one throws here.
            val response = result.response()!!
            Observable.just(response)
                    .map {
                        // A header value that is not an integer throws NumberFormatException
                        // inside map, ending the stream.
                        it.headers().get("x-total-count")?.let { count -> callback(count.toInt()) }
                        // The body is cast unchecked to T, so a null body passes on as null.
                        it.body() as T
                    }
        }
    }
}.invoke()


/**
 * Applies LoggingOperator to the whole observable and casts its result back.
 */
fun <T> Observable<T>.logEvents(
        observableTag: String,
        logTag: String = "lol"
): Observable<T> = {
    LoggingOperator(logTag, observableTag).call(this) as Observable<T>
}.invoke()

// The steps of the lambdas above as plain functions, for the function classes of this package.

fun secondOfLatest(item: Any?, latest: Any?): Any? = latest

/**
 * Keeps the held item and ignores the value waited for.
 */
fun firstOfHoldEmission(item: Any?, waitValue: Any?): Any? = item

/**
 * Keeps the flag as given; the filter that follows does the test.
 */
fun pairWithTrue(item: Any?, passes: Boolean?): Pair<Any?, Boolean?> = Pair(item, passes)

/**
 * Same pairing as pairWithTrue; the flag is not negated here, the filter that follows tests it.
 */
fun pairWithFalse(item: Any?, passes: Boolean?): Pair<Any?, Boolean?> = Pair(item, passes)

/**
 * Ignores the item; the fixed flag alone decides.
 */
fun constantPassIfTrue(item: Any?, value: Boolean): Boolean = value

/**
 * The event is ignored: a count of 2 gives 3.
 */
fun incrementEventCount(count: Int, event: Any?): Int = count + 1

/**
 * Keeps the source item first, then the three first values.
 */
fun quartetOfValues(item: Any?, first: Any?, second: Any?, third: Any?): Quartet<Any?, Any?, Any?, Any?> =
        Quartet(item, first, second, third)

/**
 * Keeps all four values in order.
 */
fun quartetOfLatest(a: Any?, b: Any?, c: Any?, d: Any?): Quartet<Any?, Any?, Any?, Any?> = Quartet(a, b, c, d)

/**
 * Drops the source item and keeps the two latest values.
 */
fun pairLatestValues(item: Any?, latest: Any?, latest2: Any?): Pair<Any?, Any?> = Pair(latest, latest2)

/**
 * Drops the source item and keeps the three latest values.
 */
fun tripleLatestOf(item: Any?, latest: Any?, latest2: Any?, latest3: Any?): Triple<Any?, Any?, Any?> =
        Triple(latest, latest2, latest3)

/**
 * Keeps all three values, the source item first.
 */
fun tripleLatestValues(a: Any?, b: Any?, c: Any?): Triple<Any?, Any?, Any?> = Triple(a, b, c)

// The callbacks' one-value steps (app.cache.callbacks): each runs the target function on the value.

/** The two-argument form of mapValue (the JVM name keeps it apart from the extension). */
@JvmName("mapValueWith")
fun mapValue(mapper: (Any?) -> Any?, value: Any?): Any? = mapper(value)

/**
 * Runs action on value and returns its result.
 */
fun handleValue(action: (Any?) -> Any?, value: Any?): Any? = action(value)

/** The value when the handler returns true for it, else null. */
fun filterValue(handler: (Any?) -> Any?, value: Any?): Any? = if (handler(value) as Boolean) value else null

/**
 * Runs function on value and returns its result.
 */
fun applyValueFunction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/**
 * Runs function on value and returns its result.
 */
fun applyExtensionFunction(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Calls a selection target with [value]. */
fun applySelection(function: (Any?) -> Any?, value: Any?): Any? = function(value)

/** Calls this two-argument function with both values, first then second. */
fun BinaryFunction.applyMapToLatestFunction(first: Any?, second: Any?): Any? = invoke(first, second)

/** Flat-maps a successful Outcome through this function (SuccessFlatMapFunction); an error is passed on. */
@Suppress("UNCHECKED_CAST")
fun ((Any?) -> Any?).applyFlatMapSuccess(outcome: Any?): Any? =
    SuccessFlatMapFunction(this as (Any?) -> Observable<Outcome<Any?>>).call(outcome as Outcome<Any?>)

/** [source] with this function run on its first item only. */
fun <T> ((T) -> Any?).doOnFirstDeferred(source: Observable<T>): Observable<T> = source.doOnFirst { this(it) }

/** Calls [function] with a Retrofit response. */
fun mapResponse(function: (Any?) -> Any?, response: retrofit2.Response<*>?): Any? = function(response)

/** Calls [function] with an index and a value. */
fun callWithIndex(function: IntegerArgFunction, index: Int?, value: Any?): Any? = function.invoke(index, value)

/** Calls a two-argument [function] with both values, first then second. */
fun applyPair(function: (Any?, Any?) -> Any?, first: Any?, second: Any?): Any? = function(first, second)

/** Pairs the latest values of both streams (the call form of ResultFunction kind 5). */
fun combineWith(first: Observable<*>, second: Observable<*>): Observable<Pair<Any?, Any?>> =
        Observable.combineLatest(first, second) { a, b -> Pair(a, b) }

/** Gives [observable] in place of [value], which is ignored (TaggedActionDispatcher's default kind). */
fun returnObservable(observable: Observable<*>, value: Any?): Observable<*> = observable
