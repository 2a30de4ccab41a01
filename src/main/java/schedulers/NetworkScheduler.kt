package schedulers

/** The scheduler network work runs on ([rx.Scheduler]) under the name this package uses. */
typealias NetworkScheduler = rx.Scheduler
