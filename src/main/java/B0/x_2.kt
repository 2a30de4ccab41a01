package B0

/** media3-cast's SessionAvailabilityListener under the minified name its callers use. */
typealias x_2 = androidx.media3.cast.SessionAvailabilityListener
