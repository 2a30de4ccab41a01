package app.featureflags

/** The default feature flags (features.DefaultFeatures) under the name its callers use. */
typealias DefaultFeatures = features.DefaultFeatures
