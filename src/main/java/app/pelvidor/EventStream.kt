package app.pelvidor

/** Rx's PublishSubject (a stream of events) under the name its callers use. */
typealias EventStream<T> = rx.subjects.PublishSubject<T>
