package app.callbacks

/** The first commit's name for an RxJava 2 predicate over any value. */
typealias ItemPredicate = io.reactivex.functions.Predicate<Any>
