package app.reactive

/** RxJava's mapping function (app.callbacks2.ForwardingAction's apply). */
typealias ValueFunction = io.reactivex.functions.Function<Any, Any?>
