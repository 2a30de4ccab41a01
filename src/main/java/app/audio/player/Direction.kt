package app.audio.player

/** The first commit's name for [app.audio.player.PlaybackDirection] (TrackIndexSelector's). */
typealias Direction = PlaybackDirection
