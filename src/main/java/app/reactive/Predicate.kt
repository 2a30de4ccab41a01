package app.reactive

/** The name this package's callers use for [io.reactivex.functions.Predicate]. */
typealias Predicate<T> = io.reactivex.functions.Predicate<T>
