package app.lambdas

/** The first commit's name (ForwardingCallback) for the plain function that handles a value. */
typealias ValueHandler = (Any?) -> Any?
