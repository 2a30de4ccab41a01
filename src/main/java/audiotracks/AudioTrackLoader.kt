package audiotracks

/** The first commit's name for the player that loads audio tracks (audio.player.engine.AudioPlayerBase). */
typealias AudioTrackLoader = audio.player.engine.AudioPlayerBase
