package rxbridge

import hu.akarnokd.rxjava.interop.RxJavaInterop

/** This RxJava 1 subject as an RxJava 2 subject. */
fun <T> rx.subjects.Subject<T, T>.toSubject(): io.reactivex.subjects.Subject<T> = RxJavaInterop.toV2Subject(this)
