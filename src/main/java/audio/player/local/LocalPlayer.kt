package audio.player.local

/** [app.dispatch.ValueHolder] under the name AudioPlayer imports. */
typealias LocalPlayer = app.dispatch.ValueHolder
