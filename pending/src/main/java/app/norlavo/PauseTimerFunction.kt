/*
 * Pausing adds the time since the last resume to the controller's running total, then schedules a
 * capture.
 */
package app.norlavo

internal class PauseTimerFunction(
    private val controller: CaptureController
) : () -> Unit {

    override fun invoke() {
        // A zero resumedAt marks the timer as already paused, so a repeated pause changes nothing.
        if (controller.resumedAt != 0L) {
            controller.accumulatedMillis += System.currentTimeMillis() - controller.resumedAt
            controller.resumedAt = 0L
            controller.scheduleCapture()
        }
    }
}
