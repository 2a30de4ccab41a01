package app.relatedmusic

/** A video with its related music (app.adapters.SongActionFunction kind 6). */
typealias MusicVideoPair = app.filters.MusicVideoPair
