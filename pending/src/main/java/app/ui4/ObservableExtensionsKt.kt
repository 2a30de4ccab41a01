package app.ui4

import android.content.Context
import app.dispatch.SwitchAdapter
import app.dispatch.SwitchFunction
import app.rx.operators.DebounceOperator
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import zc.h_2

/**
 * Emits only after 500 ms without a new item. Uses the computation scheduler when none is given.
 */
fun <T> Observable<T>.debounce(scheduler: h_2? = null): Observable<T> =
    this.lift(DebounceOperator(500, TimeUnit.MILLISECONDS, scheduler ?: Schedulers.computation()))

fun <T> Observable<T>.filterWithContext(context: Context?): Observable<T> =
    this.filter(SwitchAdapter(SwitchFunction(context, 6), 13))
