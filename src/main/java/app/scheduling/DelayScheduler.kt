package app.scheduling

/** The first commit's name for the RxJava 1 scheduler a delayed state change runs on. */
typealias DelayScheduler = rx.Scheduler
