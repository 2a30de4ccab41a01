package app.features

/** The name this package's callers use for [features.DefaultFeatures]. */
typealias DefaultFeatures = features.DefaultFeatures
