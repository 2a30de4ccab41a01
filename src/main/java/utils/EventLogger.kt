package utils

/** The first commit's name for the screen event log (app.player.ui.ScreenTracker). */
typealias EventLogger = app.player.ui.ScreenTracker
