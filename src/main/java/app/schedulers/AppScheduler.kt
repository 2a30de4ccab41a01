package app.schedulers

/** The RxJava 1 scheduler that repositories run on, under the name they use. */
typealias AppScheduler = rx.Scheduler
