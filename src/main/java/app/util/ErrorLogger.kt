package app.util

import app.logging.AppLogger

/** Logs errors as errors ([AppLogger.logError]). */
object ErrorLogger {

    fun log(tag: String, message: String?, throwable: Throwable?) = AppLogger.logError(tag, message, throwable)
}
