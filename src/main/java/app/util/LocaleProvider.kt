package app.util

/** [app.player.ui.LocaleUtils] under the name its callers use. */
typealias LocaleProvider = app.player.ui.LocaleUtils
