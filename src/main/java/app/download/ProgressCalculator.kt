/*
 * Combines the queued and downloading lists into one value: the sum of the downloading items'
 * progress divided by 100.
 */
package app.download

import com.tonyodev.fetch2.Download

class ProgressCalculator : (List<Download>, List<Download>) -> Float {
    // -1 means there is nothing queued or downloading
    override fun invoke(queued: List<Download>, downloading: List<Download>): Float =
            when {
                queued.isEmpty() && downloading.isEmpty() -> -1f
                else -> downloading.sumBy(Download::progress) / 100f
            }
}
