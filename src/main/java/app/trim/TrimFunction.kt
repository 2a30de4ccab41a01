package app.trim

/** A trim step (ForwardingCallback's act, kind 4), as the callback classes take it: a plain function. */
typealias TrimFunction = (Any?) -> Any?
