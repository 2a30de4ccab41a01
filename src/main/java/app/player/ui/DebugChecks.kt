package app.player.ui

/** The first version's name for [logging.BuildFlags]. */
typealias DebugChecks = logging.BuildFlags
