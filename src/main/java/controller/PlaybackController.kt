package controller

/** The first commit's name (controller) for the audio player that plays the app's tracks. */
typealias PlaybackController = app.audio.player.AudioPlayer
