package app.player.ui

import rx.Subscriber

/** Passes every event on to the subscriber it wraps, sharing that subscriber's subscriptions. */
class SubscriberForwarder<T>(private val actual: Subscriber<in T>) : Subscriber<T>(actual) {
    override fun onNext(t: T) = actual.onNext(t)

    override fun onError(e: Throwable) = actual.onError(e)

    override fun onCompleted() = actual.onCompleted()
}
