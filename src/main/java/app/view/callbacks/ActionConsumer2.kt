package app.view.callbacks

/** The action function that app.adapters.ViewActionAdapter hands its value to in most branches. */
typealias ActionConsumer2 = (Any?) -> Any?
