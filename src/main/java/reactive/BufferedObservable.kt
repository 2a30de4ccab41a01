package reactive

/** [io.reactivex.Observable] under the name AuthStateManager imports. */
typealias BufferedObservable<T> = io.reactivex.Observable<T>
