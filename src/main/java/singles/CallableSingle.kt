package singles

/** A Single of a callable's value (RxJava 2 SingleFromCallable) under the name its callers use. */
typealias CallableSingle<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>
