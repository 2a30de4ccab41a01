package app.reactive

/** The first commit's name (app.reactive) for RxJava 1's Subscriber. */
typealias Subscriber<T> = rx.Subscriber<T>
