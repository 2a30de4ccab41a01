package app.featureflags

import app.handlers.PlayerEventFunction

/**
 * Configuration for the [FirebaseFeatureFlags]
 */
data class RemoteFeatureFlagsConfig(
        /** Predicate that specifies to which features [FirebaseFeatureFlags] should apply */
        val hasFeaturePredicate: PlayerEventFunction,
        /** Default values of remote feature flags to use until value is fetched from server */
        val defaultFlagValues: LinkedHashMap<String, Boolean>,
        /** Minimum remote config fetch interval */
        val minimumFetchIntervalSeconds: Long = RemoteFeatureFlagSource.Constants.defaultFetchInterval
)

/** The configuration with the defaults given as any map; their order is kept. */
fun RemoteFeatureFlagsConfig(hasFeaturePredicate: PlayerEventFunction, defaultFlagValues: Map<String, Boolean>): RemoteFeatureFlagsConfig =
        RemoteFeatureFlagsConfig(hasFeaturePredicate, LinkedHashMap(defaultFlagValues), RemoteFeatureFlagSource.Constants.defaultFetchInterval)
