package app.logging

/** The first version's name for [app.logging.AppLogger]. */
typealias Logger = app.logging.AppLogger
