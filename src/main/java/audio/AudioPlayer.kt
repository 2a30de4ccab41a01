package audio

/** [app.audio.player.AudioPlayer] under the name its callers use. */
typealias AudioPlayer = app.audio.player.AudioPlayer
