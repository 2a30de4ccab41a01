package player

/** [app.audio.player.AudioPlayer] under the name its callers use. */
typealias ProgressTracker = app.audio.player.AudioPlayer
