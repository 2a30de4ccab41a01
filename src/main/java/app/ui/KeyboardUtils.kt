package app.ui

/** The first commit's name for the keyboard helpers (object extensions.KeyboardUtils). */
typealias KeyboardUtils = extensions.KeyboardUtils
