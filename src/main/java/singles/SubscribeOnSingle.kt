package singles

/** The first commit's name for a Single subscribed on a scheduler (RxJava 2 SingleSubscribeOn). */
typealias SubscribeOnSingle<T> = io.reactivex.internal.operators.single.SingleSubscribeOn<T>
