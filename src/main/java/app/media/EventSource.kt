package app.media

/** The first commit's name for the player's event source (app.playback.EventSource). */
typealias EventSource = app.playback.EventSource
