package subscribers

/** An RxJava 1 subscriber (rx.Subscriber) under the name its callers use. */
typealias StreamSubscriber<T> = rx.Subscriber<T>
