package app.reactive.maybe

/** RxJava 2's single-value Maybe under the name used by AppUpdateMapFunction. */
typealias JustMaybe<T> = io.reactivex.internal.operators.maybe.MaybeJust<T>
