package app.rx.subjects

/** The RxJava 1 subject the preferences publish changes on, under the name this package uses. */
typealias EventSubject<T> = rx.subjects.PublishSubject<T>
