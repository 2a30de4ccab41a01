package status

/** The first commit's name for a player status event (app.events.StatusEvent). */
typealias StatusEvent = app.events.StatusEvent
