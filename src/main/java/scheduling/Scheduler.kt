package scheduling

/** The RxJava 1 scheduler that repositories and view models take, under the name they use. */
typealias Scheduler = rx.Scheduler
