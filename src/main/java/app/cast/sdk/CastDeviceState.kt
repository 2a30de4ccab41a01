package app.cast.sdk

/** A connected cast session ([com.google.android.gms.cast.framework.CastSession]) under the name its callers use. */
typealias CastDeviceState = com.google.android.gms.cast.framework.CastSession
