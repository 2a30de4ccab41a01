package app.util

import app.player.ui.KeyValue

/** Event parameters for [player.analytics.Analytics.logEvent]. */
object AnalyticsParams {
    /** The one parameter [key] = [value]. */
    fun single(value: Any?, key: String): KeyValue = KeyValue(value, key)
}
