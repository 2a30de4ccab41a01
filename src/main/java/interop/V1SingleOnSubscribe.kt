package interop

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.SingleSource
import rx.Single
import rx.SingleSubscriber

/** Subscribes an RxJava 1 single's subscriber to an RxJava 2 [source] (RxJavaInterop's single bridge). */
class V1SingleOnSubscribe<T>(private val source: SingleSource<T>) : Single.OnSubscribe<T> {
    override fun call(subscriber: SingleSubscriber<in T>) {
        RxJavaInterop.toV1Single(source).subscribe(subscriber)
    }
}
