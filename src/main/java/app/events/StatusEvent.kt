package app.events

/**
 * An event that carries a numeric status code; the merged-lambda filters test the code
 * (app.audiosession.MediaMapFunction kind 3, playlists.PredicateFunction kind 3).
 */
open class StatusEvent(val status: Int)
