package app.featureflags

/** The first commit's name for the default feature flags (features.DefaultFeatures). */
typealias DefaultFeatures = features.DefaultFeatures
