package app.reactive.maybe

/** The first commit's name (AppUpdateMapFunction) for RxJava 2's single-value Maybe. */
typealias JustMaybe<T> = io.reactivex.internal.operators.maybe.MaybeJust<T>
