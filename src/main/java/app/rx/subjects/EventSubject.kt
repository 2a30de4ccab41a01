package app.rx.subjects

/** The first commit's name (in this package) for the RxJava 1 subject the preferences publish changes on. */
typealias EventSubject<T> = rx.subjects.PublishSubject<T>
