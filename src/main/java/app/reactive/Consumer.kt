package app.reactive

/** The name this package's callers use for [io.reactivex.functions.Consumer]. */
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
