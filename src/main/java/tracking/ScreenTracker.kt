package tracking

/** The screen tracker (app.player.ui.ScreenTracker) under the name its callers use. */
typealias ScreenTracker = app.player.ui.ScreenTracker
