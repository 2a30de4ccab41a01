package streams

/** A stream of any values ([io.reactivex.Observable]), as the playlist repository names its sync state stream. */
typealias StreamCollection = io.reactivex.Observable<*>
