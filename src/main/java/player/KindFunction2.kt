package player

/** A kind-selected step (DispatchingCallback's call), as the callback classes take it: a plain function. */
typealias KindFunction2 = (Any?) -> Any?
