package streams

/** A stream of any values ([io.reactivex.Observable]), as the playlist repository names its playlist streams. */
typealias StreamFlow = io.reactivex.Observable<*>
