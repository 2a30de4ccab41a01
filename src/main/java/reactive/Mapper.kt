package reactive

/** RxJava's mapping function, under the name the callback adapters implement it by. */
typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>
