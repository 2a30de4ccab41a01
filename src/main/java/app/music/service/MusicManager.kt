package app.music.service

/** The audio engine that runs the queue (app.adapters.DispatchFunction's last branch). */
typealias MusicManager = app.audio.player.AudioPlayer
