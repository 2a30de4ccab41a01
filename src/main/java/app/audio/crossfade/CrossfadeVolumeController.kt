package app.audio.crossfade

/** The crossfade's volume controller (app.adapters.PlaybackActionDispatcher kind 12). */
typealias CrossfadeVolumeController = app.player.CrossfadeController
