package app.audio.repeat

/** The repeat mode under the name used by app.callbacks2.PlayerControlAction. */
typealias RepeatMode = audio.player.engine.RepeatMode
