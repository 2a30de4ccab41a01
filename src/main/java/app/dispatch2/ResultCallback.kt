package app.dispatch2

/** A callback that maps a value to a result (rx2's [io.reactivex.functions.Function]). */
typealias ResultCallback = io.reactivex.functions.Function<Any?, Any?>
