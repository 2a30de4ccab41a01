package app.player.ui

/** The first version's name for [app.logging.AppLogger]. */
typealias ErrorLogger = app.logging.AppLogger
