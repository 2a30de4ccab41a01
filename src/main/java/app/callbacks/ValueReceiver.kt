package app.callbacks

/** The first commit's name for an RxJava 2 consumer of values. */
typealias ValueReceiver = io.reactivex.functions.Consumer<Any?>
