package app.featureflags

/** The feature flags holder (app.featureflags.FirebaseFeatureFlags) under the name its callers use. */
typealias FeatureFlagsHolder = app.featureflags.FirebaseFeatureFlags
