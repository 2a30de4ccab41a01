package items

/** A feature flag item under the name used by DispatchFunction. */
typealias Item = app.featureflags.FeatureFlag
