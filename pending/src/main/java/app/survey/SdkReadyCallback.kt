/*
 * Handles the SDK's ready signal. It stores the enabled flag, replays queued commands, marks the
 * controller ready and sends SDK_READY at most once.
 */
package app.survey

internal class SdkReadyCallback(
    private val readyEventName: String
) : (Any?) -> Unit {
    override operator fun invoke(sdkReady: Any?) {
        // A null or non-Boolean value throws here, before any queued command runs.
        SprigWebController.isEnabled = sdkReady as Boolean

        if (!SprigWebController.isEnabled) {
            // Buffered events are dropped when the SDK is disabled, but the queued commands below
            // still run.
            EventBuffer.events.clear()
        }

        while (SprigWebController.pendingCommands.isNotEmpty()) {
            SprigWebController.pendingCommands.poll()?.let {
                SprigWebController.execute(it)
            }
        }
        SprigWebController.isReady = true

        if (!SprigWebController.readyEventSent) {
            SprigWebController.readyEventSent = true
            SprigWebController.sendEvent("SDK_READY", readyEventName)
        }
    }
}
