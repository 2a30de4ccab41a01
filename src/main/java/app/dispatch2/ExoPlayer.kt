package app.dispatch2

/** The media3 [androidx.media3.common.Player] under the name its callers use. */
typealias ExoPlayer = androidx.media3.common.Player
