package events

/** The first commit's name for an RxJava 1 subject. */
typealias Subject<T, R> = rx.subjects.Subject<T, R>
