package controls

/** The transport controls interface under the name player.PlayerControls imports. */
typealias EventSource = app.playback.EventSource
