package tracking

/** The first commit's name for the screen tracker (app.player.ui.ScreenTracker). */
typealias ScreenTracker = app.player.ui.ScreenTracker
