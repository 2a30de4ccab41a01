package player

/** The first commit's name for [app.audio.player.AudioPlayer]. */
typealias ProgressTracker = app.audio.player.AudioPlayer
