package app.util

/** [app.player.ui.WebLauncher] under the name its callers use. */
typealias WebPages = app.player.ui.WebLauncher
