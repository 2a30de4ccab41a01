package app.featureflags

/** The first commit's name for the feature flags holder (app.featureflags.FirebaseFeatureFlags). */
typealias FeatureFlagsHolder = app.featureflags.FirebaseFeatureFlags
