package app.callbacks

/** An RxJava 2 function that combines two values under the name its callers use. */
typealias Combiner = io.reactivex.functions.BiFunction<Any, Any, Any>
