package app.reactive

/** RxJava's consumer (ForwardingCallback's accept). */
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>

/** RxJava's predicate (ForwardingCallback's test). */
typealias ValuePredicate<T> = io.reactivex.functions.Predicate<T>
