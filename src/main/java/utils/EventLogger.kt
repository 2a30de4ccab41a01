package utils

/** The screen event log (app.player.ui.ScreenTracker) under the name its callers use. */
typealias EventLogger = app.player.ui.ScreenTracker
