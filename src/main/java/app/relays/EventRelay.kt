package app.relays

/** The first commit's name for the relay of events (app.rx.PublishRelay). */
typealias EventRelay<T> = app.rx.PublishRelay<T>
