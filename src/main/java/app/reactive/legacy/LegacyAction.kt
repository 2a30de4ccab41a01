package app.reactive.legacy

/** The RxJava 1 style one-argument action (app.cache.functions.Action1) under the name its callers use. */
typealias LegacyAction<T> = app.cache.functions.Action1<T>
