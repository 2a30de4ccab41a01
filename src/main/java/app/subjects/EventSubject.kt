package app.subjects

/** The RxJava 1 subject that repositories publish events on, under the name they use. */
typealias EventSubject<T> = rx.subjects.PublishSubject<T>
