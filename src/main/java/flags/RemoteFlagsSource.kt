package flags

/** [app.handlers.PlayerEventFunction] under the name its callers use. */
typealias RemoteFlagsSource = app.handlers.PlayerEventFunction
