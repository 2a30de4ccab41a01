package app.actions

/** The first commit's name (ForwardingCallback) for an action whose result is Unit; a plain function. */
typealias UnitAction = (Any?) -> Any?
