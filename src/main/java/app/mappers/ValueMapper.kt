package app.mappers

/** The first commit's name (ForwardingCallback) for the plain function that maps a value. */
typealias ValueMapper = (Any?) -> Any?
