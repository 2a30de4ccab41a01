package relay

/** The first commit's name (in this package) for the RxJava 1 subject the preference stores signal on. */
typealias EventRelay<T> = rx.subjects.PublishSubject<T>
