package app.music.playback

/** The session's repeat mode (app.adapters.DispatchFunction's last branch). */
typealias RepeatMode = audio.player.engine.RepeatMode
