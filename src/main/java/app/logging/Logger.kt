package app.logging

/** [app.logging.AppLogger] under the name its callers use. */
typealias Logger = app.logging.AppLogger
