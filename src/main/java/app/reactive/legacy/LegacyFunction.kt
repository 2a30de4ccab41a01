package app.reactive.legacy

/** The RxJava 1 style one-argument function (app.cache.functions.Func1) under the name its callers use. */
typealias LegacyFunction<T, R> = app.cache.functions.Func1<T, R>
