package app.shared

/** The first commit's name for [app.miniplayer.MiniPlayerFragment]. */
typealias SharedDialogFragment = app.miniplayer.MiniPlayerFragment
