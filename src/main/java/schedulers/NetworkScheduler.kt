package schedulers

/** The first commit's name (in this package) for the scheduler network work runs on ([rx.Scheduler]). */
typealias NetworkScheduler = rx.Scheduler
