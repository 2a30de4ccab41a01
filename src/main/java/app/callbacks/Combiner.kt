package app.callbacks

/** The first commit's name for an RxJava 2 function that combines two values. */
typealias Combiner = io.reactivex.functions.BiFunction<Any, Any, Any>
