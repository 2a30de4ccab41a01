package core

/** [rx.Scheduler] under the name TrackListFragment imports. */
typealias Scheduler = rx.Scheduler
