package app.media

/** Media3's Timeline under the name used by this package. */
typealias Timeline = androidx.media3.common.Timeline
