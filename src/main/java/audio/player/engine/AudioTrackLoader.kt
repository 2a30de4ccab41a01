package audio.player.engine

/** The first commit's name (categories2.CategoryCallback) for the holder of the track loader ([app.dispatch.ValueHolder]). */
typealias AudioTrackLoader = app.dispatch.ValueHolder
