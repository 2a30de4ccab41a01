package subscribers

/** The first commit's name for an RxJava 1 subscriber (rx.Subscriber). */
typealias StreamSubscriber<T> = rx.Subscriber<T>
