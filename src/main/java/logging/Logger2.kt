package logging

/** The player code's logger (app.logging.Logger2), under the package the player files import it from. */
typealias Logger2 = app.logging.Logger2
