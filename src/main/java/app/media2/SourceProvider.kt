package app.media2

import rx.observables.ConnectableObservable

interface SourceProvider {
    /**
     * Single way for callers to obtain the player-event stream (connected by its owner) without
     * depending on a concrete stream.
     */
    val source: ConnectableObservable<Boolean>
}
