package app.media

/** The name this package's callers use for [androidx.media3.common.Tracks]. */
typealias Tracks = androidx.media3.common.Tracks
