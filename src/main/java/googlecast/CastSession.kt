package googlecast

/** [com.google.android.gms.cast.framework.SessionManager] under the name its callers use. */
typealias CastSession = com.google.android.gms.cast.framework.SessionManager
