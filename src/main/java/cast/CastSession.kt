package cast

/** [com.google.android.gms.cast.framework.CastSession] under the name its callers use. */
typealias CastSession = com.google.android.gms.cast.framework.CastSession
