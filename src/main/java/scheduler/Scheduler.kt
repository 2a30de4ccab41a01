package scheduler

/** [io.reactivex.Scheduler] under the name AuthStateManager imports. */
typealias Scheduler = io.reactivex.Scheduler
