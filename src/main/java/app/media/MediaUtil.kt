package app.media

/** Media3's Util under the name used by this package. */
typealias MediaUtil = androidx.media3.common.util.Util
