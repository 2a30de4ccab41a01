package events

/** A captured callback that handles an event (a plain function), as the callback adapters name it. */
typealias EventHandler = (Any?) -> Any?
