package app.common

/** The first commit's name for the app's log (object app.logging.AppLogger). */
typealias Logger = app.logging.AppLogger
