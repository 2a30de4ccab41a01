package app.outcome

/** A download state event ([stateevents.StateEvent]) under the name its callers use. */
typealias Present = stateevents.StateEvent
