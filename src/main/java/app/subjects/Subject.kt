package app.subjects

/** The first commit's name for the RxJava 1 subject its managers publish on. */
typealias Subject<T> = rx.subjects.PublishSubject<T>
