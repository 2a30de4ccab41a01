package scheduling

/** The first commit's name for the RxJava 1 scheduler the factories hand on. */
typealias WorkScheduler = rx.Scheduler
