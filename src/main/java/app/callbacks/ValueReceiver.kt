package app.callbacks

/** An RxJava 2 consumer of values under the name its callers use. */
typealias ValueReceiver = io.reactivex.functions.Consumer<Any?>
