package app.reactive.legacy

/** The first commit's name for the RxJava 1 style one-argument function (app.cache.functions.Func1). */
typealias LegacyFunction<T, R> = app.cache.functions.Func1<T, R>
