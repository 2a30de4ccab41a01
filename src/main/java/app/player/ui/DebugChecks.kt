package app.player.ui

/** [logging.BuildFlags] under the name its callers use. */
typealias DebugChecks = logging.BuildFlags
