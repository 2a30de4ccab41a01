/*
 * logOnNext passes items through unchanged, computing the message and calling requireTag for each
 * one. reportError builds a text from the tag, the message and up to four messages down the
 * throwable's cause chain. It wraps that text around t and records it to Crashlytics, unless t,
 * its cause or its cause's cause is a network error according to ListSupplier.
 */
package app.ui4

import app.player.ui.ListSupplier
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.Observable

fun <T> Observable<T>.logOnNext(
    tag: String,
    lazyMessage: (T) -> String,
): Observable<T> {
    return this.doOnNext {
        lazyMessage(it)
        requireTag(tag)
    }
}

fun requireTag(tag: String) {
    // Intentionally does nothing.
}

fun reportError(tag: String, message: String?, t: Throwable?) {
    val LOG_TAG = "TAG: " + tag + " , message: " + message +
            " , throwable message: " +
            if (t == null) {
                ""
            } else {
                val throwableMessage = "%s%s%s"
                var curThrowable = t
                var reportThrowableMessage = ""
                val maxStacktraceDepth = 4
                // The loop walks at most four levels and stops early at a null cause or a
                // throwable that is its own cause. A null message adds only ". ".
                for (i in 0 until maxStacktraceDepth) {
                    if (curThrowable == null) {
                        break
                    }
                    reportThrowableMessage += ". " + (curThrowable?.message ?: "")
                    if (curThrowable.cause == curThrowable) {
                        break
                    }
                    curThrowable = curThrowable.cause
                }
                // For an IllegalStateException "a" caused by an IOException "b", the result is ".
                // a. b throwable class: java.lang.IllegalStateException".
                throwableMessage.format(
                    reportThrowableMessage,
                    " throwable class: ",
                    t.javaClass.name
                )
            }
    // Keeping t as the cause means the recorded report still carries the original stack trace.
    val throwable = Throwable(LOG_TAG, t)
    if (!ListSupplier.isNetworkError(t)) {
        if (!ListSupplier.isNetworkError(
                if (t != null) {
                    t.cause
                } else {
                    null
                }
            )
        ) {
            if (!ListSupplier.isNetworkError(
                    if (t != null) {
                        t.cause?.cause
                    } else {
                        null
                    }
                )
            ) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }
}
