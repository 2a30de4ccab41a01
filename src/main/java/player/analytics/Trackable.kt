package player.analytics

/**
 * Every implementer must supply both a tracking name and a tracking decision.
 */
interface Trackable {
    /**
     * Returns the tracking name associated with this [Trackable]
     */
    fun getTrackingName(): String

    /** The screen name it is tracked under (getTrackingName). */
    fun screenName(): String = getTrackingName()

    /**
     * True if you wish this object to be tracked as an event, false otherwise.
     */
    fun isTracked(): Boolean
}
