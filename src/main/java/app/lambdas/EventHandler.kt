package app.lambdas

/** The plain handler function that DelegatingCallback wraps, under the name it uses. */
typealias EventHandler = (Any?) -> Any?
