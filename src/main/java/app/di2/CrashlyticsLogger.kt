/*
 * Implements Logger2 by sending debug text to ErrorLogger, breadcrumbs to the Crashlytics log, and
 * errors and warnings to both Crashlytics and TransportHelper. Errors and warnings follow the same
 * path. The tag, message, up to four chained throwable messages and the throwable class are joined
 * into one string, which becomes a new Throwable with the original as cause. Crashlytics skips it
 * when isNetworkError holds for the throwable or either of its first two causes; TransportHelper
 * always receives it.
 */
package app.di2

import app.adapters3.TransportHelper
import app.log.Logger2
import app.player.ui.ErrorLogger
import app.player.ui.isNetworkError
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger : Logger2 {

    override fun logDebug(tag: String, message: String) {
        ErrorLogger.logDebugMessage(tag, message)
    }

    override fun logError(tag: String, message: String, throwable: Throwable?) {
        // Example: tag Net, message fail and IOException("x") give "TAG: Net , message: fail ,
        // throwable message: . x throwable class: java.io.IOException".
        var errorMessage = "TAG: $tag , " + "message: $message , " +
                "throwable message: " + (throwable?.deepMessages() ?: "")

        throwable?.let { errorMessage = errorMessage.plus(" throwable class: " + it.javaClass.name) }

        // Keeping the original as cause carries its stack trace into both reports.
        val exception = Throwable(errorMessage, throwable)

        // Only three levels are checked, so a network error nested deeper still reaches
        // Crashlytics.
        if (!isNetworkError(throwable) &&
                !isNetworkError(throwable?.cause) &&
                !isNetworkError(throwable?.cause?.cause))
            FirebaseCrashlytics.getInstance().recordException(exception)

        TransportHelper.reportError(exception, ErrorLogger, tag)
    }

    override fun logBreadcrumb(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logWarning(tag: String, message: String, throwable: Throwable?) {
        var errorMessage = "TAG: $tag , " + "message: $message , " +
                "throwable message: " + (throwable?.deepMessages() ?: "")

        throwable?.let { errorMessage = errorMessage.plus(" throwable class: " + it.javaClass.name) }

        val exception = Throwable(errorMessage, throwable)

        if (!isNetworkError(throwable) &&
                !isNetworkError(throwable?.cause) &&
                !isNetworkError(throwable?.cause?.cause))
            FirebaseCrashlytics.getInstance().recordException(exception)

        TransportHelper.reportError(exception, ErrorLogger, tag)
    }

}

/**
 * Joins the messages of this throwable and at most three of its causes, each prefixed with ". ".
 * Stops early when a throwable is its own cause.
 */
private fun Throwable.deepMessages(): String {
    var messages = ""
    var current: Throwable? = this
    var depth = 0
    // The depth cap of 4 also ends longer cause cycles such as A to B to A, which the self-cause
    // check alone would not catch.
    while (depth < 4 && current != null) {
        messages = messages + ". " + (current.message ?: "")
        if (current.cause == current) {
            break
        }
        current = current.cause
        depth++
    }
    return messages
}
