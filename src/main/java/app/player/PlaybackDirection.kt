package app.player

/** A track's playback direction (app.audio.player.PlaybackDirection) under the name its callers use. */
typealias PlaybackDirection = app.audio.player.PlaybackDirection
