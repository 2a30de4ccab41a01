package app.player.ui

/** [logging.BuildFlags] under the name DeeplinkRouter asks whether debug behaviour is on. */
typealias DebugMode = logging.BuildFlags
