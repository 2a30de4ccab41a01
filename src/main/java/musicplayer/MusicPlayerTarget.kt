package musicplayer

/** The audio player a seek is aimed at ([audio.player.engine.AudioPlayer]) under the name its callers use. */
typealias MusicPlayerTarget = audio.player.engine.AudioPlayer
