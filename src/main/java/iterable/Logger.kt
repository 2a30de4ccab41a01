package iterable

/** The app's logger, as the messaging service names it. */
typealias Logger = app.logging.AppLogger
