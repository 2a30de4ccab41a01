package app.results

/** RxJava's consumer under the name used by app.callbacks2.TaggedDispatcher's accept. */
typealias ResultCallback = io.reactivex.functions.Consumer<Any?>
