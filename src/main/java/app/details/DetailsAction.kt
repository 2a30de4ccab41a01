package app.details

/** The first commit's name (DispatchAdapter) for the details screen's action; a plain function. */
typealias DetailsAction = (Any?) -> Any?
