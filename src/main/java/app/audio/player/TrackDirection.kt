package app.audio.player

/** The direction of a track move under the first commit's name (app.callbacks2.PlayerControlAction). */
typealias TrackDirection = PlaybackDirection
