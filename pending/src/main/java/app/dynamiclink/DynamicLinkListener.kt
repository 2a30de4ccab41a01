/*
 * Adapts several callback interfaces onto one object. It wraps the given flags in F_2.b_2 and
 * passes them to the listener's m, turns a Long into its decimal string, and ignores M0.b_2
 * events. On failure it builds one Throwable that carries the joined message chain and the
 * exception's class name. It records that Throwable to Crashlytics only when neither the exception
 * nor its first two causes is a network error, and it always passes it to ErrorLogger.
 */
package app.dynamiclink

import C0.F_2
import C0.s_2
import Ec.g_2
import F0.n_2
import F0.o_2
import app.player.ui.ErrorLogger
import app.player.ui.isNetworkError
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DynamicLinkListener() : n_2.b_2<F_2.c_2>, n_2.a_2<M0.b_2>, g_2<Long, String>, OnFailureListener {

    constructor(source: Any?) : this()

    override fun b(listener: F_2.c_2, flags: s_2) {
        listener.m(F_2.b_2(flags))
    }

    override fun call(value: Long): String {
        return value.toString()
    }

    override fun invoke(listener: M0.b_2) {
        // Nothing to dispatch for this event.
    }

    override fun onFailure(e: Exception) {
        val errorLogger = ErrorLogger.instance
        // Joins the messages of the exception and up to three of its causes.
        var messages = ""
        var depth = 0
        var current: Throwable? = e
        // The loop walks at most four links, and a cause that is its own cause ends it early. Each
        // step adds ". " before the message, so a message "a" with cause "b" gives ". a. b". A
        // null message adds only the separator.
        while (depth < 4 && current != null) {
            messages = messages + ". " + (current.message ?: "")
            if (current.cause == current) break
            current = current.cause
            depth++
        }
        val message = "Failed getting dynamic link"
        val t = Throwable(
            "TAG: DynamicLink , message: $message , throwable message: $messages throwable class: ${e.javaClass.name}",
            e
        )
        if (!isNetworkError(e)
            && !isNetworkError(e.cause)
            && !isNetworkError(e.cause?.cause)
        ) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        errorLogger.reportError(t, "DynamicLink")
    }

    companion object {
        @JvmStatic
        fun logWithCode(code: Int, message: String, tag: String) {
            o_2.h(tag, message + code)
        }
    }
}
