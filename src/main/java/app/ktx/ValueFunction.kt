package app.ktx

/** The first commit's name (DispatchAdapter) for a plain function of one value. */
typealias ValueFunction = (Any?) -> Any?
