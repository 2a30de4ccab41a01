package events

/** An RxJava 1 subject under the name its callers use. */
typealias Subject<T, R> = rx.subjects.Subject<T, R>
