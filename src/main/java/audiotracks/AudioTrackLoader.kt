package audiotracks

/** The player that loads audio tracks (audio.player.engine.AudioPlayerBase) under the name its callers use. */
typealias AudioTrackLoader = audio.player.engine.AudioPlayerBase
