package X9

import hu.akarnokd.rxjava.interop.RxJavaInterop

/** RxJavaInterop (rxjava2-interop) under the minified name; `a` is its toV1Observable. */
object d_2 {
    @JvmStatic
    fun <T> a(source: io.reactivex.ObservableSource<T>, strategy: io.reactivex.BackpressureStrategy): rx.Observable<T> =
        RxJavaInterop.toV1Observable(source, strategy)
}
