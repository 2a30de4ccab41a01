/*
 * Rx helpers: debounce lifts a DebounceOperator fixed at 500 ms, on the given scheduler or the
 * computation scheduler when null. filterWithContext keeps only items the context-based switch
 * accepts.
 */
package app.ui4

import android.content.Context
import app.dispatch.SwitchAdapter
import app.dispatch.SwitchFunction
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.rx.operators.DebounceOperator
import rx.Scheduler

fun <T> Observable<T>.debounce(scheduler: Scheduler? = null): Observable<T> =
    this.lift(DebounceOperator(500, TimeUnit.MILLISECONDS, scheduler ?: Schedulers.computation()))

/** [debounce] called as a plain function; defaults is the caller's default-argument mask and changes nothing. */
fun <T> debounce(observable: Observable<T>, scheduler: Scheduler?, defaults: Int): Observable<T> =
    observable.debounce(scheduler)

/**
 * A new SwitchAdapter is built for every item, and its result is cast to Boolean, so a non-Boolean
 * result throws ClassCastException.
 */
fun <T> Observable<T>.filterWithContext(context: Context?): Observable<T> =
    this.filter { SwitchAdapter(SwitchFunction(context, 6), 13).call(it) as Boolean }
