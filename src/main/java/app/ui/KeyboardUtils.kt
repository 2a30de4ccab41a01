package app.ui

/** The keyboard helpers (object extensions.KeyboardUtils) under the name its callers use. */
typealias KeyboardUtils = extensions.KeyboardUtils
