package singles

/** A Single subscribed on a scheduler (RxJava 2 SingleSubscribeOn) under the name its callers use. */
typealias SubscribeOnSingle<T> = io.reactivex.internal.operators.single.SingleSubscribeOn<T>
