package app.scheduling

/** The RxJava 1 scheduler a delayed state change runs on, under the name its callers use. */
typealias DelayScheduler = rx.Scheduler
