package app.reactive

/** [rx.Scheduler] under the name SearchPresenterProvider imports. */
typealias Scheduler = rx.Scheduler
