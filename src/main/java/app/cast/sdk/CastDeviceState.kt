package app.cast.sdk

/** The first commit's name for a connected cast session ([com.google.android.gms.cast.framework.CastSession]). */
typealias CastDeviceState = com.google.android.gms.cast.framework.CastSession
