package app.session

/** The first commit's name for [audio.player.engine.AudioPlayer]. */
typealias PlaybackSession = audio.player.engine.AudioPlayer
