package app.audio.player

/** [app.audio.player.PlaybackDirection] under the name used by TrackIndexSelector. */
typealias Direction = PlaybackDirection
