package stateevents

/**
 * A change of a playlist's download state: whether it is downloading now.
 */
data class StateEvent(val downloading: Boolean)
