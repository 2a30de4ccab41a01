package app.featureflags

import app.logging.AppLogger
import app.playlist.CallbackDispatcher
import app.rx.util.refreshOn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Observable as BufferedObservable
import io.reactivex.subjects.PublishSubject

 class FirebaseFeatureFlags(
     /** Predicate used to determine which feature flags can be enabled / disabled using Firebase */
     private val hasFeaturePredicate: (FeatureFlag) -> Boolean,
     /** Default values for remote feature flags */
     private val defaultFlagValues: Map<String, Boolean>,
     /** Logger */
     val logger: AppLogger,
     /** Fetch interval */
     private val fetchIntervalMillis: Long,
     /** The remote config instance */
     private val remoteConfig: FirebaseRemoteConfig,
) : RemoteFeatureFlagSource {

    /**
     * Emits after a fetch activated new values.
     */
    val configUpdates: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Lowest value among the sources here, so it wins wherever hasFeaturePredicate accepts the
     * feature.
     */
    override val priority: Int = 1

    init {
        // Defaults are stored as strings, byte arrays are read as text
        val defaults = HashMap<String, Any>()
        for ((key, value) in defaultFlagValues) {
            val flagValue: Any = value
            if (flagValue is ByteArray) {
                defaults[key] = String(flagValue)
                continue
            }
            defaults[key] = flagValue.toString()
        }
        // Puts the defaults in the defaults cache, which isEnabled falls back to when no
        // activated value matches.
        remoteConfig.setDefaultsAsync(defaults)
        val config = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalMillis)
            .build()
        // The fetch below starts without waiting for the settings task.
        remoteConfig.setConfigSettingsAsync(config)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(CallbackDispatcher(this, 4))
    }

    override fun isSupported(feature: FeatureFlag): Boolean = hasFeaturePredicate(feature)

    // Activated values are checked first, then the defaults
    override fun isEnabled(feature: FeatureFlag): Boolean {
        val key = feature.key
        val value = remoteConfig.getValue(key)
        // A key that is missing or unparseable in both activated values and defaults is logged
        // and reported as false, not as feature.defaultValue.
        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            try {
                return value.asBoolean()
            } catch (e: IllegalArgumentException) {
                // not a boolean: falls through
            }
        }
        logger.debug("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key '$key'.")
        return false
    }

    override fun observe(feature: FeatureFlag): BufferedObservable<Boolean> {
        val flagOnce = BufferedObservable.fromCallable { isEnabled(feature) }
        // Re-reads the flag on each updates emission, and distinctUntilChanged hides emissions
        // where the value stayed the same.
        return flagOnce.refreshOn(configUpdates)
            .distinctUntilChanged()
    }

}
