package app.lambdas

/** The first commit's name (DelegatingCallback) for the plain handler function it wraps. */
typealias EventHandler = (Any?) -> Any?
