package app.util

/** The first commit's name for [app.player.ui.LocaleUtils]. */
typealias LocaleProvider = app.player.ui.LocaleUtils
