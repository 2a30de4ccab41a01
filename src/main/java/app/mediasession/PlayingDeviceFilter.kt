/*
 * Reports whether another device has just taken the session from this one.
 */
package app.mediasession

class PlayingDeviceFilter : (MediaSessionManager.PlayingDevices, String) -> Boolean {
    override fun invoke(deviceAndPrevious: MediaSessionManager.PlayingDevices, thisDeviceId: String): Boolean {
        val (previous, current) = deviceAndPrevious
        // With previous "A", current "B" and this device "A", the result is true; with current
        // "NO_ID", it is false.
        return previous == thisDeviceId && current != null && current != "NO_ID" && current != thisDeviceId
    }
}
