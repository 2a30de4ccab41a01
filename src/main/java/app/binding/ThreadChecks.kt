package app.binding

import android.os.Looper

/** Checks that a view listener is registered from the main thread. */
object ThreadChecks {
    @JvmStatic
    fun verifyMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Expected to be called on the main thread but was " + Thread.currentThread().name
        }
    }
}
