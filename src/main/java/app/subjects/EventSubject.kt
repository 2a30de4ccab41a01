package app.subjects

/** The first commit's name for the RxJava 1 subject its repositories publish events on. */
typealias EventSubject<T> = rx.subjects.PublishSubject<T>
