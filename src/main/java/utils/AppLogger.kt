package utils

/** The app's logger under the name MainActivity imports. */
typealias AppLogger = app.logging.AppLogger
