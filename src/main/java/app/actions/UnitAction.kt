package app.actions

/** An action whose result is Unit (a plain function), under the name used by ForwardingCallback. */
typealias UnitAction = (Any?) -> Any?
