package app.player.ui

/** Whether a report stays out of Crashlytics: a network error ([isNetworkError]), under the name Java callers use. */
object ReportFilter {
    @JvmStatic
    fun isSuppressed(e: Throwable?): Boolean = isNetworkError(e)
}
