package app.common

/** The first version's name for rx's Scheduler. */
typealias Scheduler = rx.Scheduler
