package app.lazy

/** The lazy-value builder under the name used by app.featureflags.PreferenceFeatureFlags. */
typealias LazyFactory = app.lazyinit.LazyFactory
