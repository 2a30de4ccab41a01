package app.callbacks

/** The first commit's name for an RxJava 2 mapping function. */
typealias ResultCallback<T, R> = io.reactivex.functions.Function<T, R>
