package reactive

/** The name this package's callers use for [rx.Scheduler]. */
typealias Scheduler = rx.Scheduler
