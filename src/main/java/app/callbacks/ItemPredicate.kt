package app.callbacks

/** An RxJava 2 predicate over any value under the name its callers use. */
typealias ItemPredicate = io.reactivex.functions.Predicate<Any>
