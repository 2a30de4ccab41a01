package app.util

/** The first commit's name for [app.player.ui.WebLauncher]. */
typealias WebPages = app.player.ui.WebLauncher
