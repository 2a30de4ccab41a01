package app.mappers

/** The plain function that maps a value under the name used by ForwardingCallback. */
typealias ValueMapper = (Any?) -> Any?
