package musicplayer

/** The first commit's name for the audio player a seek is aimed at ([audio.player.engine.AudioPlayer]). */
typealias MusicPlayerTarget = audio.player.engine.AudioPlayer
