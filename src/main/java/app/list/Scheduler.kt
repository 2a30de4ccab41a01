package app.list

/** The RxJava 1 scheduler under the name used by PlaylistDialogProvider. */
typealias Scheduler = rx.Scheduler
