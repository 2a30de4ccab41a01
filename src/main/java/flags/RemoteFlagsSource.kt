package flags

/** The first commit's name for [app.handlers.PlayerEventFunction]. */
typealias RemoteFlagsSource = app.handlers.PlayerEventFunction
