package scheduler

/** [rx.Scheduler] under the name TrimViewModel imports. */
typealias AppScheduler = rx.Scheduler
