// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

import android.util.Log

object SdkLog {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(error: Throwable, tag: String, message: String) {
        Log.e(tag, message, error)
    }
}
