package app.ktx

/** A plain function of one value under the name used by DispatchAdapter. */
typealias ValueFunction = (Any?) -> Any?
