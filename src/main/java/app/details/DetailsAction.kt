package app.details

/** The details screen's action (a plain function), under the name used by DispatchAdapter. */
typealias DetailsAction = (Any?) -> Any?
