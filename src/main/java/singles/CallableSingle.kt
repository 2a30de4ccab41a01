package singles

/** The first commit's name for a Single of a callable's value (RxJava 2 SingleFromCallable). */
typealias CallableSingle<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>
