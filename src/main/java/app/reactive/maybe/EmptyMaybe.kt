package app.reactive.maybe

/** The first commit's name (AppUpdateMapFunction) for RxJava 2's empty Maybe. */
typealias EmptyMaybe = io.reactivex.internal.operators.maybe.MaybeEmpty
