package subjects

/** The RxJava 1 subject MainViewModel and NavigationController signal on, under their first-commit name. */
typealias SignalSubject<T> = rx.subjects.PublishSubject<T>
