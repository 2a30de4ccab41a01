package reporting

import app.logging.AppLogger

/**
 * Reports a caught error to the app's logger.
 */
object LogReporter {

    fun report(error: Throwable, logger: AppLogger, tag: String, category: String) {
        logger.logError(tag, "[$category] " + (error.message ?: error.javaClass.simpleName), error)
    }
}
