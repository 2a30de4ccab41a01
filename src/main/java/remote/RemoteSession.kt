package remote

/** [com.google.android.gms.cast.framework.CastSession] under the name its callers use. */
typealias RemoteSession = com.google.android.gms.cast.framework.CastSession
