package app.audio

/** The local track loader (app.adapters.SongActionFunction's last branch). */
typealias AudioTrackLoader = app.dispatch.ValueHolder
