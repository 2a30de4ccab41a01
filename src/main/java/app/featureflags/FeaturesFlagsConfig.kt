package app.featureflags

/**
 * Configuration for the feature flag sources
 */
data class FeaturesFlagsConfig(
    /** Whether the app is running on debug build */
    val isDebugBuild: Boolean = false,
    /** Whether to enable [FirebaseFeatureFlags] in debug builds */
    val enableFirebaseConfigInDebug: Boolean = false,
    /** Configuration for the Remote Feature Flags */
    val remoteFeatureFlagsConfig: RemoteFeatureFlagsConfig,
    /** Config for Release Feature Flags */
    val releaseFeatureFlagConfig: ReleaseFeatureFlagConfig
)
