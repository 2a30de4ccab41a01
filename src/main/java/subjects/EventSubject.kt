package subjects

/** The first commit's name for the RxJava 1 subject that passes events on (VideoPlaybackController's commands). */
typealias EventSubject<T> = rx.subjects.PublishSubject<T>
