package app.functions

/** A mapping of one value (app.callbacks2.ForwardingCallback's and ForwardingAction's call). */
typealias ValueMapper = app.cache.functions.Func1<Any?, Any?>

/** A mapping of two values (app.callbacks2.ForwardingCallback's and ForwardingAction's two-value call). */
typealias PairMapper = app.cache.functions.Func2<Any?, Any?, Any?>

/** A mapping of three values (app.callbacks2.ForwardingCallback's three-value call). */
typealias TripleMapper = app.cache.functions.Func3<Any?, Any?, Any?, Any?>
