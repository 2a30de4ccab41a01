package actions

/** The one-argument function (app.cache.functions.Func1), under the name the callback adapters implement it by. */
typealias Func<T, R> = app.cache.functions.Func1<T, R>
