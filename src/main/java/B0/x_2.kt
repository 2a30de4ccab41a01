package B0

/** media3-cast's SessionAvailabilityListener under the minified name (see NAMES: B0.x_2). */
typealias x_2 = androidx.media3.cast.SessionAvailabilityListener
