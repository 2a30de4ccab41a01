package app.common

/** Rx's Scheduler under the name its callers use. */
typealias Scheduler = rx.Scheduler
