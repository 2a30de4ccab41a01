package googlecast

/** The first version's name for [com.google.android.gms.cast.framework.SessionManager]. */
typealias CastSession = com.google.android.gms.cast.framework.SessionManager
