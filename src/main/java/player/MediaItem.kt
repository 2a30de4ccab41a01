package player

/** The media item interface that Music implements under the name player.MediaItem. */
typealias MediaItem = app.player3.MediaItem
