package app.player

/** The first commit's name for a track's playback direction (app.audio.player.PlaybackDirection). */
typealias PlaybackDirection = app.audio.player.PlaybackDirection
