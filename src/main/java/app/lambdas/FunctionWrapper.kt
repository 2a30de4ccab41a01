package app.lambdas

/** A wrapped value check or mapping (ForwardingCallback's test and call), as the callback classes take it: a plain function. */
typealias FunctionWrapper = (Any?) -> Any?
