package app.reactive

/** RxJava 1's Subscriber under the name used by this package. */
typealias Subscriber<T> = rx.Subscriber<T>
