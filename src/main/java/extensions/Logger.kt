package extensions

/** The app's logger (app.logging.AppLogger) under the name LoginActivity imports. */
typealias Logger = app.logging.AppLogger
