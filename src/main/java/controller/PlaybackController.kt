package controller

/** The audio player that plays the app's tracks under the name used by this package. */
typealias PlaybackController = app.audio.player.AudioPlayer
