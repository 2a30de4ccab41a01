package googlecast

/** [com.google.android.gms.cast.framework.CastSession] under the name its callers use. */
typealias CastSessionClient = com.google.android.gms.cast.framework.CastSession
