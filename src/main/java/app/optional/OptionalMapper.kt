package app.optional

/** The mapper whose result DispatchMapper wraps as present; a plain function. */
typealias OptionalMapper = (Any?) -> Any?
