package app.reactive.maybe

/** RxJava 2's empty Maybe under the name used by AppUpdateMapFunction. */
typealias EmptyMaybe = io.reactivex.internal.operators.maybe.MaybeEmpty
