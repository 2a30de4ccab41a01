package app.compare

/** A function of two values whose result is a Boolean. */
typealias ChangeFunction = (Any?, Any?) -> Any?
