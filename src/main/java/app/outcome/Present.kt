package app.outcome

/** The first commit's name for a download state event ([stateevents.StateEvent]). */
typealias Present = stateevents.StateEvent
