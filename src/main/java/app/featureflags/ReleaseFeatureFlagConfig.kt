package app.featureflags

import app.playlist.sheet.ValueExtractor

/**
 * Configuration for feature flags in release builds
 */
data class ReleaseFeatureFlagConfig(
        /** Checks whether the feature should be enabled in a release build */
        val isFeatureEnabledInStore: ValueExtractor
)
