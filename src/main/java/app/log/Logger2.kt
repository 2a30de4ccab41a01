package app.log

/** The name this package's callers use for [app.logging.Logger2]. */
typealias Logger2 = app.logging.Logger2
