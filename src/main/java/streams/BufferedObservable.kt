package streams

/** [io.reactivex.Observable] under the name PlaylistsActionMapper imports. */
typealias BufferedObservable<T> = io.reactivex.Observable<T>
