package app.streams

/** The media session manager's connectable source stream (whether this device is the media admin) under the name its callers use. */
typealias PlayerEventStream = rx.observables.ConnectableObservable<Boolean>
