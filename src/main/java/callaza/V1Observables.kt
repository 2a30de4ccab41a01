package callaza

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.ObservableSource

/** An RxJava 2 source as an RxJava 1 Observable, buffered as [strategy] says (RxJavaInterop.toV1Observable). */
fun <T : Any> toV1Observable2(source: ObservableSource<T>, strategy: BackpressureStrategy): rx.Observable<T> =
    RxJavaInterop.toV1Observable(source, strategy)
