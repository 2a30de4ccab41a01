package app.lambdas

/** The plain function that handles a value under the name used by ForwardingCallback. */
typealias ValueHandler = (Any?) -> Any?
