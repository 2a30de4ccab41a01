package reactive

/** The RxJava 1 subscriber ([rx.Subscriber]) under the name this package uses. */
typealias Subscriber<T> = rx.Subscriber<T>
