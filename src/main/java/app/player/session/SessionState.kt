package app.player.session

/** The first commit's name for a session's shuffle/repeat state (audio.player.engine.RepeatMode). */
typealias SessionState = audio.player.engine.RepeatMode
