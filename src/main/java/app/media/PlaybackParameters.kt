package app.media

/** The first commit's name (app.media) for media3's PlaybackParameters. */
typealias PlaybackParameters = androidx.media3.common.PlaybackParameters
