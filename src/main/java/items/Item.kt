package items

/** The first commit's name (DispatchFunction) for a feature flag item. */
typealias Item = app.featureflags.FeatureFlag
