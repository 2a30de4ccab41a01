package googlecast

/** The first version's name for [com.google.android.gms.cast.framework.CastSession]. */
typealias CastSessionClient = com.google.android.gms.cast.framework.CastSession
