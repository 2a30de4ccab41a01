package actions

/** The one-argument action (app.cache.functions.Action1), under the name the callback adapters implement it by. */
typealias Action<T> = app.cache.functions.Action1<T>
