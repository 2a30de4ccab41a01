package subjects

/** The first commit's name for the RxJava 1 subject its view models publish on. */
typealias Subject<T> = rx.subjects.PublishSubject<T>
