package player.analytics

/**
 * Every implementer must supply both a tracking name and a tracking decision.
 */
interface Trackable {
    /**
     * Returns the tracking name associated with this [Trackable]
     */
    fun getTrackingName(): String

    /**
     * True if you wish this object to be tracked as an event, false otherwise.
     */
    fun isTracked(): Boolean
}
