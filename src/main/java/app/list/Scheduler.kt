package app.list

/** The first commit's name (PlaylistDialogProvider) for the RxJava 1 scheduler. */
typealias Scheduler = rx.Scheduler
