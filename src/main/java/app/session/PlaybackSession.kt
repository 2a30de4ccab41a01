package app.session

/** [audio.player.engine.AudioPlayer] under the name its callers use. */
typealias PlaybackSession = audio.player.engine.AudioPlayer
