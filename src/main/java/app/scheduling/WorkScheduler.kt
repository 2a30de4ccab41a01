package app.scheduling

/** The RxJava 1 scheduler that view models take, under the name they use. */
typealias WorkScheduler = rx.Scheduler
