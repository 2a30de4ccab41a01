package Y9

/** RxJava 2's BackpressureStrategy under the minified name (LATEST, BUFFER, ...). */
typealias a_2 = io.reactivex.BackpressureStrategy
