package app.ui4

/** The first commit's name for the keyboard helpers (object extensions.KeyboardUtils). */
typealias KeyboardUtils = extensions.KeyboardUtils
