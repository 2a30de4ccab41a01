package app.scheduling

/** The RxJava 1 scheduler that repositories and managers take, under the name they use. */
typealias Scheduler = rx.Scheduler
