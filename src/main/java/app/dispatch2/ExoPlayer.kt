package app.dispatch2

/** The first version's name for the media3 [androidx.media3.common.Player]. */
typealias ExoPlayer = androidx.media3.common.Player
