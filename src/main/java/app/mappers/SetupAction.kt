package app.mappers

/** A function a dispatcher hands its value to (CallbackDispatcher's action target). */
typealias SetupAction = (Any?) -> Any?
