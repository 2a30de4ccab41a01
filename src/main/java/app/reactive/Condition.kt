package app.reactive

/** RxJava's predicate (app.adapters.RemoteCallbackDelegate's test). */
typealias Condition = io.reactivex.functions.Predicate<Any>
