package app.common

/** The app's log (object app.logging.AppLogger) under the name its callers use. */
typealias Logger = app.logging.AppLogger
