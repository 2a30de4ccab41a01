package app.shared

/** [app.miniplayer.MiniPlayerFragment] under the name its callers use. */
typealias SharedDialogFragment = app.miniplayer.MiniPlayerFragment
