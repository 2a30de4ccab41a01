package app.ui4

/** The keyboard helpers (object extensions.KeyboardUtils) under the name its callers use. */
typealias KeyboardUtils = extensions.KeyboardUtils
