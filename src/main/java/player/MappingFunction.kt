package player

/** A mapping step (ForwardingCallback2's apply and call, kind 14), as the callback classes take it: a plain function. */
typealias MappingFunction = (Any?) -> Any?
