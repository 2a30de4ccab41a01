package app.handlers

/** The event handler that app.adapters.RemoteCallbackDelegate runs for its other tags. */
typealias EventHandler = (Any?) -> Any?
