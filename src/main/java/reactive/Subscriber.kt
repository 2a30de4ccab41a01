package reactive

/** The first commit's name (in this package) for the RxJava 1 subscriber ([rx.Subscriber]). */
typealias Subscriber<T> = rx.Subscriber<T>
