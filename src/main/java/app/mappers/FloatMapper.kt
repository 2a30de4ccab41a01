package app.mappers

/** The mapping function that app.adapters.RemoteCallbackDelegate applies (its ResultCallback role). */
typealias FloatMapper = (Any?) -> Any?
