package app.player.session

/** A session's shuffle/repeat state (audio.player.engine.RepeatMode) under the name its callers use. */
typealias SessionState = audio.player.engine.RepeatMode
