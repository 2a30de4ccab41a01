package castplayer

/** [audio.player.engine.AudioPlayer] under the name PlayersManager imports. */
typealias AudioTrackLoader = audio.player.engine.AudioPlayer
