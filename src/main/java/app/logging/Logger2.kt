package app.logging

/**
 * Where the player and download code write their logs (CrashlyticsLogger sends them to
 * Crashlytics). log is the short form of logDebug.
 */
interface Logger2 {

    fun logDebug(tag: String, message: String)

    fun logError(tag: String, message: String, throwable: Throwable?)

    fun logBreadcrumb(message: String)

    fun logWarning(tag: String, message: String, throwable: Throwable?)

    fun log(tag: String, message: String) = logDebug(tag, message)

    /** A breadcrumb: the message alone, without a tag. */
    fun log(message: String) = logBreadcrumb(message)

    /** The same as logDebug. */
    fun debug(tag: String, message: String) = logDebug(tag, message)

    /** A failure worth a look, with its cause (logWarning); [error] must be a Throwable or null. */
    fun d(tag: String, message: String, error: Any?) = logWarning(tag, message, error as Throwable?)
}
