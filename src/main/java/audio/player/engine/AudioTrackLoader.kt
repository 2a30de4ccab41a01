package audio.player.engine

/** The holder of the track loader ([app.dispatch.ValueHolder]) under the name used by categories2.CategoryCallback. */
typealias AudioTrackLoader = app.dispatch.ValueHolder
