package app.audio.player

/** The direction of a track move under the name used by app.callbacks2.PlayerControlAction. */
typealias TrackDirection = PlaybackDirection
