package backpressure

/** RxJava 2's backpressure strategy, under the name PlayersManager imports. */
typealias BackpressureMode = io.reactivex.BackpressureStrategy
