package reactive

/** The RxJava 1 scheduler MainViewModel runs its work on, under its first-commit name. */
typealias WorkScheduler = rx.Scheduler
