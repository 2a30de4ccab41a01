package app.media

/** The name this package's callers use for [androidx.media3.common.Player]. */
typealias Player = androidx.media3.common.Player
