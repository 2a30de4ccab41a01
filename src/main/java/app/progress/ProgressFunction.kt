package app.progress

/** A plain function of one value (app.callbacks2.ForwardingAction casts f to it for a Long result). */
typealias ProgressFunction = (Any?) -> Any?
