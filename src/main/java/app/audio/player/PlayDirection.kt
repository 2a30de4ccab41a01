package app.audio.player

/** The first version's name for [app.audio.player.PlaybackDirection]. */
typealias PlayDirection = app.audio.player.PlaybackDirection
