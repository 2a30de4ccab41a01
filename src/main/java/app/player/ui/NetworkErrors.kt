package app.player.ui

/** [CommonUtils.isNetworkError] as a top-level function (app.di2.CrashlyticsLogger calls it so). */
fun isNetworkError(e: Throwable?): Boolean = CommonUtils.isNetworkError(e)
