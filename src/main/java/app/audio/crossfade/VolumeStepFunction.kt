package app.audio.crossfade

/** One volume step of a crossfade over both players (app.adapters.PlaybackActionDispatcher kind 12). */
typealias VolumeStepFunction = app.player.CrossfadeVolumeListener
