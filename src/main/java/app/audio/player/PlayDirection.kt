package app.audio.player

/** [app.audio.player.PlaybackDirection] under the name its callers use. */
typealias PlayDirection = app.audio.player.PlaybackDirection
