/*
 * Percentage and milliseconds to elapsed time: 25 of 180000 gives 45000, formatted from 45
 * seconds.
 */
package playback2

import app.player.ui.TimeFormatter

internal class ProgressTimeFormatter : (Float, Long) -> String {
    override fun invoke(plp: Float, duration: Long): String {
        val position = (plp * duration / 100).toInt()
        return TimeFormatter.formatDuration(position / 1000)
    }
}
