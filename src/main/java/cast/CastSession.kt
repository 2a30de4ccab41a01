package cast

/** The first version's name for [com.google.android.gms.cast.framework.CastSession]. */
typealias CastSession = com.google.android.gms.cast.framework.CastSession
