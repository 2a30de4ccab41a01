package app.pelvidor

/** The first version's name for rx's PublishSubject (a stream of events). */
typealias EventStream<T> = rx.subjects.PublishSubject<T>
