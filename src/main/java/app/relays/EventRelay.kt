package app.relays

/** The relay of events (app.rx.PublishRelay) under the name its callers use. */
typealias EventRelay<T> = app.rx.PublishRelay<T>
