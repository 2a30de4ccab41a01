package subjects

/** The RxJava 1 subject that passes events on (VideoPlaybackController's commands) under the name its callers use. */
typealias EventSubject<T> = rx.subjects.PublishSubject<T>
