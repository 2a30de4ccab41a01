package app.callbacks

/** An RxJava 2 mapping function under the name its callers use. */
typealias ResultCallback<T, R> = io.reactivex.functions.Function<T, R>
