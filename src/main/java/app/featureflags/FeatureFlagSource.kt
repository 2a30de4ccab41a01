package app.featureflags

import io.reactivex.Observable as BufferedObservable

/**
 * Among the sources supporting a feature, the one with the lowest priority value decides.
 */
interface FeatureFlagSource {

    /**
     * Lower value takes precedence over other sources
     */
    val priority: Int

    /**
     * Whether this source supports overrides for given feature
     */
    fun isSupported(feature: FeatureFlag): Boolean

    /**
     * Whether feature is enabled
     */
    fun isEnabled(feature: FeatureFlag): Boolean

    /**
     * Observe whether feature is enabled
     */
    fun observe(feature: FeatureFlag): BufferedObservable<Boolean>
}
