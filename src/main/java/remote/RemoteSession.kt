package remote

/** The first version's name for [com.google.android.gms.cast.framework.CastSession]. */
typealias RemoteSession = com.google.android.gms.cast.framework.CastSession
