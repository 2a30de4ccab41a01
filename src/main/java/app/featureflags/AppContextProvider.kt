package app.featureflags

/** The first commit's name for [app.featureflags.PreferenceFeatureFlags]. */
typealias AppContextProvider = app.featureflags.PreferenceFeatureFlags
