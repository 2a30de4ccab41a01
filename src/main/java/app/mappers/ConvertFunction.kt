package app.mappers

/** A function that converts a value (CallbackDispatcher kind 2's target). */
typealias ConvertFunction = (Any?) -> Any?
