package app.schedulers

/** The first commit's name for the RxJava 1 scheduler its repositories run on. */
typealias AppScheduler = rx.Scheduler
