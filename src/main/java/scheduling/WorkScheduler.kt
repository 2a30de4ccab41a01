package scheduling

/** The RxJava 1 scheduler the factories hand on, under the name they use. */
typealias WorkScheduler = rx.Scheduler
