package scheduling

/** The first commit's name for the RxJava 1 scheduler its repositories and view models take. */
typealias Scheduler = rx.Scheduler
