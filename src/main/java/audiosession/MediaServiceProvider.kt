package audiosession

/** The media service starter under the name player.VideoPlaybackController imports. */
typealias MediaServiceProvider = app.audiosession.MediaServiceProvider
