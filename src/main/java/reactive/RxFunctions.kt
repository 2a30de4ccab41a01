package reactive

/** RxJava's consumer, under the name the callback classes implement it by. */
typealias Consumer<T> = io.reactivex.functions.Consumer<T>

/** RxJava's mapping function, under the name the callback classes implement it by. */
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
