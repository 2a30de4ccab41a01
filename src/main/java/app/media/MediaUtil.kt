package app.media

/** The first commit's name (app.media) for media3's Util. */
typealias MediaUtil = androidx.media3.common.util.Util
