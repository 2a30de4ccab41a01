package app.rx

/** RxJava 2's Observable under the name the feature flag sources import. */
typealias BufferedObservable<T> = io.reactivex.Observable<T>
