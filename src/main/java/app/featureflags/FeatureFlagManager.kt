package app.featureflags

import app.features.DefaultFeatures
import app.logging.AppLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.rx.BufferedObservable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An entry point for feature flag system, provides unified API for checking feature flags
 */
class FeatureFlagManager(
        val firebaseRemoteConfig: FirebaseRemoteConfig,
        val zumbaLogger: AppLogger
) {
    /**
     * Iteration works on a snapshot, so findSource never fails on concurrent modification.
     */
    private val sources = CopyOnWriteArrayList<FeatureFlagSource>()

    /**
     * The on-device overrides; setting it registers it as a source.
     */
    var localSource: PreferenceFeatureFlags? = null
        set(value) {
            field?.let { sources.remove(it) }
            field = value
            value?.let { sources.add(it) }
        }

    /** The sources, as the App registers its providers. */
    val providers: MutableList<FeatureFlagSource> get() = sources

    /** The on-device overrides ([localSource]), as the App sets them. */
    var contextProvider: PreferenceFeatureFlags?
        get() = localSource
        set(value) {
            localSource = value
        }

    /** The on-device overrides ([localSource]) that the dev dashboard edits; the App sets them first. */
    val debugFeatureFlagProvider: PreferenceFeatureFlags get() = localSource!!

    /** The flag checks, as the media service reads them (this manager itself). */
    val flags: FeatureFlagManager get() = this

    /**
     * Whether a feature is enabled
     */
    fun isEnabled(feature: DefaultFeatures) : Boolean {
        // With no supporting source, including an empty source list, the flag's own default is
        // returned.
        return findSource(feature)?.let {
            it.isEnabled(feature)
        } ?: feature.defaultValue
    }

    /**
     * Observe whether a feature is enabled
     */
    fun observe(feature: DefaultFeatures): BufferedObservable<Boolean> {
        return findSource(feature)?.observe(feature) ?: BufferedObservable.just(feature.defaultValue)
    }

    // fetch all sources that support a feature and return the one with the lowest priority value
    private fun findSource(feature: FeatureFlag) = sources
            .filter { it.isSupported(feature) }
            .minByOrNull { it.priority }
}
