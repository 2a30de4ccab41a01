package app.search

/** A search screen step (a plain function; ServiceAdapter's call_2 kind 6) under the name its callers use. */
typealias SearchAction = (Any?) -> Any?
