/*
 * Rx extension helpers for disposal, click throttling, refresh-driven resubscription and pairing
 * with another stream's latest value. refreshOn, combineWithLatest and mapToUnit hand their
 * lambdas to DispatchFunction, PairCombiner and ValueSelector, so their behaviour lives in those
 * id branches.
 */
package app.rx.util

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

fun Disposable.notifyIfNotNull(listener: CompositeDisposable?) {
    // With a null listener nothing happens and the disposable stays untracked.
    listener?.add(this)
}

// filter to 500ms of click events. This will prevent
// from double tapping
fun Observable<Unit>.throttleClicks(): Observable<Unit> {
    return throttleFirst(500, TimeUnit.MILLISECONDS)
}

// Resubscribes to the source each time refreshObservable emits, starting right away
fun <T> Flowable<T>.repeatOnRefresh(refreshObservable: Observable<*>): Flowable<T> {
    // LATEST keeps only the newest refresh signal when the downstream lags, which suffices because
    // each signal only triggers a resubscribe.
    return compose(FlowableTransformer<T, T> { sourceObservable ->
        refreshObservable.toFlowable(BackpressureStrategy.LATEST)
            .mapToUnit()
            .startWith(Unit)
            .switchMap { sourceObservable }
    })
}

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.refreshOn(refreshObservable: Observable<*>): Observable<T> {
    // Id 0 of DispatchFunction performs the refresh switchMap; the cast is needed because invoke
    // returns Any?.
    val transform = DispatchFunction(refreshObservable, 0)
    return compose(ObservableTransformer<T, T> { transform(it) as ObservableSource<T> })
}

// Emits the latest value of another for every item of this flowable
@Suppress("UNCHECKED_CAST")
fun <T : Any, R : Any> Flowable<T>.combineWithLatest(another: Flowable<R>): Flowable<R> {
    // PairCombiner id 0 returns its second argument; withLatestFrom drops items that arrive before
    // another has emitted.
    val selectSecond = PairCombiner(0)
    return withLatestFrom(another, BiFunction<T, R, R> { t, t1 -> selectSecond(t, t1) as R })
}

fun <T1, T2> Observable<T1>.withLatestPair(another: Observable<T2>): Observable<Pair<T1, T2>> {
    // As with combineWithLatest, items arriving before another has emitted produce no pair.
    return this.withLatestFrom(another, BiFunction<T1, T2, Pair<T1, T2>> { t1, t2 -> Pair(t1, t2) })
}

fun Flowable<*>.mapToUnit(): Flowable<Unit> {
    val toUnit = ValueSelector(0)
    return map { value: Any? -> toUnit(value) as Unit }
}
