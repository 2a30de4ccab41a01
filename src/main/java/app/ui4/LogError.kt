package app.ui4

import app.logging.AppLogger

/** Logs an error through the app's logger. */
fun logError(tag: String, message: String?, throwable: Throwable?) = AppLogger.logError(tag, message, throwable)
