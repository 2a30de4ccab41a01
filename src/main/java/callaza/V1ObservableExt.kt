package callaza

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy

/** This RxJava 2 Observable as an RxJava 1 Observable, buffered as [strategy] says. */
fun <T : Any> io.reactivex.Observable<T>.toV1Observable(strategy: BackpressureStrategy): rx.Observable<T> =
    RxJavaInterop.toV1Observable(this, strategy)
