package audio

/** The first commit's name for [app.audio.player.AudioPlayer]. */
typealias AudioPlayer = app.audio.player.AudioPlayer
