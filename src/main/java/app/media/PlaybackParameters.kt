package app.media

/** Media3's PlaybackParameters under the name used by this package. */
typealias PlaybackParameters = androidx.media3.common.PlaybackParameters
