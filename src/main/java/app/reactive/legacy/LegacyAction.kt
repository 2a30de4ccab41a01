package app.reactive.legacy

/** The first commit's name for the RxJava 1 style one-argument action (app.cache.functions.Action1). */
typealias LegacyAction<T> = app.cache.functions.Action1<T>
