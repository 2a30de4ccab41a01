package app.streams

/** The first commit's name for the media session manager's connectable source stream (whether this device is the media admin). */
typealias PlayerEventStream = rx.observables.ConnectableObservable<Boolean>
