package rx

/** RxJava 1's Emitter under the minified name (onNext, onError, onCompleted). */
typealias c_2<T> = Emitter<T>
