/*
 * Answers every flag through one predicate. Its priority of 3 is the largest among these sources,
 * so it decides a flag only when no source with a smaller priority supports it.
 */
package app.featureflags

import app.rx.BufferedObservable

/**
 * Feature flags that are enabled based on provided predicate
 */
class PredicateFeatureFlags(
        private val featureEnabledPredicate: (Any?) -> Any?
) : FeatureFlagSource {

    override val priority: Int
        get() = 3

    override fun isSupported(feature: FeatureFlag): Boolean = true

    /**
     * A non-Boolean result from the predicate throws ClassCastException.
     */
    override fun isEnabled(feature: FeatureFlag): Boolean = featureEnabledPredicate(feature) as Boolean

    override fun observe(feature: FeatureFlag): BufferedObservable<Boolean> {
        // The value is read when observe is called, and the single emission never updates.
        val flag = isEnabled(feature)
        return BufferedObservable.just(flag)
    }
}
