package app.filters

/** The filter function that app.adapters.RemoteCallbackDelegate tests items with (its Condition role). */
typealias ItemFilter = (Any?) -> Any?
