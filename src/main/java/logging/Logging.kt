/*
 * Forwards info and error messages to AppLogger, always tagging info messages "App".
 */
package logging

import app.logging.AppLogger

/**
 * Shorthands for the app's logger.
 */
fun logInfo(message: String) {
    AppLogger.info("App", message)
}

fun logError(tag: String, message: String?, throwable: Throwable?) {
    AppLogger.logError(tag, message, throwable)
}
