package subjects

/** The RxJava 1 subject that view models publish on, under the name they use. */
typealias Subject<T> = rx.subjects.PublishSubject<T>
