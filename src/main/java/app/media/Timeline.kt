package app.media

/** The first commit's name (app.media) for media3's Timeline. */
typealias Timeline = androidx.media3.common.Timeline
