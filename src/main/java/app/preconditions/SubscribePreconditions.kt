package app.preconditions

import rx.android.MainThreadSubscription

/** Checks made when a view stream is subscribed to. */
object SubscribePreconditions {
    /** Throws IllegalStateException unless called on the main thread. */
    @JvmStatic
    fun check() = MainThreadSubscription.verifyMainThread()
}
