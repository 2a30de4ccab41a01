/*
 * Waits for a frame's latch, adds the elapsed milliseconds to that frame type's running totals,
 * and notifies the listener when the average exceeds 500.
 */
package app.norlavo

import java.util.concurrent.CountDownLatch

internal class FrameTimingTask (
  private val latch: CountDownLatch,
  private val startTime: Long,
  private val stats: FrameTimingStats,
  private val type: FrameType
): Runnable {
  override fun run() {
    latch.await()

    val delta = System.currentTimeMillis() - startTime

    // The lock on the shared stats object keeps concurrent tasks from losing count or total
    // updates.
    synchronized(stats) {
      val entry = stats.statsByType[type] ?: TimingStats()
      val numberOfUpdates = ++entry.count
      entry.totalMillis += delta
      // This is integer division; for example, totals of 1200 over 2 updates give 600, which
      // triggers the listener.
      val average = entry.totalMillis / numberOfUpdates

      if (average > MAX_FRAME_DELTA) {
        stats.onThresholdExceeded(500)
      }

      stats.statsByType[type] = entry
    }
  }

  companion object {
    private const val MAX_FRAME_DELTA = 500
  }

}
