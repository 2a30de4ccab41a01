package reactive

/** [rx.Scheduler] under the name PlaylistsPresenter takes its UI scheduler by. */
typealias TaskScheduler = rx.Scheduler
