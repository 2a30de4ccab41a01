package app.logging

/** Writes a reported error to a log under a tag. */
object LogWriter {
    /** [label] names the tag argument for the log; the Android log keys on [tag] alone. */
    fun write(throwable: Throwable, logger: AppLogger, tag: String, label: String) {
        logger.logError(tag, throwable.message, throwable)
    }
}
