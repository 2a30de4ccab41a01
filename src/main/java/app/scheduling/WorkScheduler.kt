package app.scheduling

/** The first commit's name for the RxJava 1 scheduler its view models take. */
typealias WorkScheduler = rx.Scheduler
