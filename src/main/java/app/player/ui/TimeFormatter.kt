/*
 * Formats a duration in seconds as mm:ss, or as HH:mm:ss from one hour on. It does this by
 * formatting the duration as a UTC instant measured from the epoch.
 */
package app.player.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeFormatter {

    val hourFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val minuteFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())

    fun formatDuration(rawDurationInSeconds: Int): String {
        val durationInMillis = (rawDurationInSeconds * 1000).toLong()
        val calendarUTC = TimeZone.getTimeZone("UTC")
        // For example, 3599 seconds gives 59:59 and 3600 seconds gives 01:00:00.
        val formatter = if (durationInMillis >= 3600000L) hourFormat else minuteFormat
        // The shared formatters are set to UTC on every call, so the device time zone cannot shift
        // the epoch offset.
        formatter.timeZone = calendarUTC
        return formatter.format(Date(durationInMillis))
    }
}

/** The same as [TimeFormatter.formatDuration], as a top-level call. */
fun formatDuration(rawDurationInSeconds: Int): String = TimeFormatter.formatDuration(rawDurationInSeconds)
