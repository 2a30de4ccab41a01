package app.di2

import app.featureflags.FeatureFlagManager

/**
 * The sign-in screens' dependencies: the feature flags decide which providers they offer.
 */
class SignInComponent(val featureFlags: FeatureFlagManager)
