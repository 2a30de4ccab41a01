/*
 * Per-frame-type timing totals shared by FrameTimingTask instances, together with the listener
 * they notify about slow averages.
 */
package app.norlavo

internal class FrameTimingStats (
  val onThresholdExceeded: ThresholdListener
) {
  val statsByType = mutableMapOf<FrameType, TimingStats>()
}
