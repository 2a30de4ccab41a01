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
}
