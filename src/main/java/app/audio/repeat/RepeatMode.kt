package app.audio.repeat

/** The repeat mode under the first commit's name (app.callbacks2.PlayerControlAction). */
typealias RepeatMode = audio.player.engine.RepeatMode
