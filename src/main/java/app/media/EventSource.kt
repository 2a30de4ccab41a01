package app.media

/** The player's event source (app.playback.EventSource) under the name its callers use. */
typealias EventSource = app.playback.EventSource
