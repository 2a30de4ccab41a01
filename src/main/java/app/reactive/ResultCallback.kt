package app.reactive

/** RxJava's mapping function (app.adapters.RemoteCallbackDelegate's apply). */
typealias ResultCallback = io.reactivex.functions.Function<Any, Any?>
