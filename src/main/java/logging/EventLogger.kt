package logging

/** The download code's logger (app.logging.Logger2) under the name its callers use. */
typealias EventLogger = app.logging.Logger2
