package app.subjects

/** The RxJava 1 subject that managers publish on, under the name they use. */
typealias Subject<T> = rx.subjects.PublishSubject<T>
