package app.lazy

/** The lazy-value builder under the first commit's name (app.featureflags.PreferenceFeatureFlags). */
typealias LazyFactory = app.lazyinit.LazyFactory
