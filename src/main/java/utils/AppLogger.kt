package utils

/** The first commit's name for the app's logger (app.logging.AppLogger), as MainActivity imports it. */
typealias AppLogger = app.logging.AppLogger
