package app.logging

import android.util.Log

/**
 * The app's logger; it writes to logcat.
 */
object AppLogger {

    /** The shared logger itself, under the name its callers read (ErrorLogger.instance). */
    val instance: AppLogger
        get() = this

    fun log(message: String?) {
        Log.i("App", message ?: "")
    }

    fun log(tag: String, message: String?, throwable: Throwable? = null) {
        Log.i(tag, message ?: "", throwable)
    }

    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    /** [debug] under the name that CrashlyticsLogger calls. */
    fun logDebugMessage(tag: String, message: String?) = debug(tag, message)

    fun d(tag: String, message: String?, throwable: Throwable? = null) {
        Log.d(tag, message ?: "", throwable)
    }

    fun info(message: String?) = log(message)
    fun info(tag: String, message: String?) {
        Log.i(tag, message ?: "")
    }

    fun error(tag: String, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message ?: "", throwable)
    }

    fun logError(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message ?: "", throwable)
    }

    fun logError(throwable: Throwable, tag: String) {
        Log.e(tag, throwable.message ?: "", throwable)
    }
}
