package app.player.ui

/** [app.logging.AppLogger] under the name its callers use. */
typealias ErrorLogger = app.logging.AppLogger
