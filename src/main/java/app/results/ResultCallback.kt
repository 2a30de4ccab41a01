package app.results

/** RxJava's consumer under the first commit's name (app.callbacks2.TaggedDispatcher's accept). */
typealias ResultCallback = io.reactivex.functions.Consumer<Any?>
