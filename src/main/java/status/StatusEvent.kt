package status

/** A player status event (app.events.StatusEvent) under the name its callers use. */
typealias StatusEvent = app.events.StatusEvent
