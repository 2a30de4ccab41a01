package app.featureflags

/** [app.featureflags.PreferenceFeatureFlags] under the name its callers use. */
typealias AppContextProvider = app.featureflags.PreferenceFeatureFlags
