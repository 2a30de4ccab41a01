package logging

/** The name this package's callers use for [app.logging.AppLogger]. */
typealias AppLogger = app.logging.AppLogger
