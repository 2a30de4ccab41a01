package rxextensions

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy

/** This RxJava 2 stream as an RxJava 1 Observable, with [strategy] for backpressure (app.pelvetor.DevDashboardPresenter). */
fun <T> io.reactivex.Observable<T>.toBackpressure(strategy: BackpressureStrategy): rx.Observable<T> =
    RxJavaInterop.toV1Observable(this, strategy)
