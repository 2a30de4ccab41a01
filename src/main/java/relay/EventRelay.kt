package relay

/** The RxJava 1 subject the preference stores signal on, under the name this package uses. */
typealias EventRelay<T> = rx.subjects.PublishSubject<T>
