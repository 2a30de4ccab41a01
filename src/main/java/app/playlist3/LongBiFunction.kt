package app.playlist3

/** A two-argument step (CallbackAdapter's two-argument call); a plain function. */
typealias LongBiFunction = (Any?, Any?) -> Any?
