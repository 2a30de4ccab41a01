package app.ui4

import android.content.Context
import app.dispatch.SwitchAdapter
import app.dispatch.SwitchFunction
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import rx.Scheduler

/**
 * Emits only after 500 ms without a new item. Uses the computation scheduler when none is given.
 */
fun <T> Observable<T>.debounce(scheduler: Scheduler? = null): Observable<T> =
    this.debounce(500, TimeUnit.MILLISECONDS, scheduler ?: Schedulers.computation())

fun <T> Observable<T>.filterWithContext(context: Context?): Observable<T> =
    this.filter { SwitchAdapter(SwitchFunction(context, 6), 13).call(it) as Boolean }
