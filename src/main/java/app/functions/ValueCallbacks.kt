package app.functions

/** A callback that takes a value (app.audiosession.ActionCallback's and ActionRunnable's accept). */
typealias ValueAction = io.reactivex.functions.Consumer<Any?>

/** A function of one value (app.audiosession.ActionCallback's and ActionRunnable's call). */
typealias ValueFunction = app.cache.functions.Func1<Any?, Any?>
