package app.combine

/** A two-argument function a dispatcher captures (CallbackDispatcher's Func2 target). */
typealias Func2Holder = (Any?, Any?) -> Any?
