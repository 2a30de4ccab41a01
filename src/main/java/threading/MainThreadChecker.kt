package threading

import rx.android.MainThreadSubscription

/** Checks that the caller runs on the main thread (rxandroid's check). */
object MainThreadChecker {
    /** Throws IllegalStateException off the main thread. */
    fun verifyMainThread() = MainThreadSubscription.verifyMainThread()
}
