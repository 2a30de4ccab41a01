package app.scheduling

/** The first commit's name for the RxJava 1 scheduler its repositories and managers take. */
typealias Scheduler = rx.Scheduler
