package threading

/** The scheduler VideoPlaybackController is handed for UI work, under its first-commit name. */
typealias UiScheduler = rx.Scheduler
