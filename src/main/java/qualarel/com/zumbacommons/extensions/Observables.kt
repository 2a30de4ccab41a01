/*
 * Builds RxJava 1 Observables that run a function on each subscription, emit its single result and
 * then complete, plus a merge that pins every source to one scheduler.
 */
package qualarel.com.zumbacommons.extensions

import rx.Emitter
import rx.Observable
import rx.Scheduler

object Observables {

    /**
     * A null result from action is emitted as a null item. The default LATEST mode keeps only the
     * newest value when downstream lags.
     */
    fun <R> asEmitter(
            action: () -> R?,
            backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST
    ): Observable<R> {
        return Observable
                .create({ emitter: Emitter<R> ->
                    emitter.onNext(action())
                    emitter.onCompleted()
                }, backpressureMode)
    }

    /** Emits what [function] returns for [arg] on [emitter], then completes (the body of [asEmitter]). */
    fun emitWithArg(function: (Any?) -> Any?, arg: Any?, emitter: Emitter<Any?>) {
        emitter.onNext(function(arg))
        emitter.onCompleted()
    }

    /**
     * Works like the other overload, but arg is captured at creation and passed to action on every
     * subscription.
     */
    fun <R> asEmitter(
            arg: Any?,
            action: (Any?) -> R?,
            backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST
    ): Observable<R> {
        return Observable
                .create({ emitter: Emitter<R> ->
                    emitter.onNext(action(arg))
                    emitter.onCompleted()
                }, backpressureMode)
    }

    fun <T> mergeOn(scheduler: Scheduler, vararg observables: Observable<T>): Observable<T> {
        return Observable
                .merge(
                        observables
                                .map {
                                    // Each source both subscribes and delivers on scheduler before
                                    // merging, so items interleave as they arrive; with no sources
                                    // the merge just completes.
                                    it.subscribeOn(scheduler).observeOn(scheduler)
                                }
                                .let {
                                    Observable.from(it)
                                }
                )
    }
}
