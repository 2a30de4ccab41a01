package app.featureflags

import app.logging.AppLogger
import app.playlist.CallbackDispatcher
import app.rx.BufferedObservable
import app.rx.util.refreshOn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings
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
        val defaults = HashMap<String, String>()
        for ((key, value) in defaultFlagValues) {
            val flagValue: Any = value
            if (flagValue is ByteArray) {
                defaults[key] = String(flagValue)
                continue
            }
            defaults[key] = flagValue.toString()
        }
        // If the defaults can't be converted to JSON, the error is logged and nothing is stored,
        // but construction still continues.
        // Puts the defaults in the defaults cache, which isEnabled falls back to when no
        // activated value matches.
        remoteConfig.setDefaultsAsync(HashMap<String, Any>(defaults))
        val settingsInit: ConfigSettings.Builder.() -> Unit = {
            minimumFetchIntervalInSeconds = fetchIntervalMillis
        }
        val settingsBuilder = ConfigSettings.Builder()
        settingsBuilder.settingsInit()
        val config = settingsBuilder.build()
        // Settings are applied on the remote config executor. The fetch below starts without
        // waiting for that task.
        remoteConfig.setConfigSettingsAsync(config)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(CallbackDispatcher(this, 4))
    }

    override fun isSupported(feature: FeatureFlag): Boolean = hasFeaturePredicate(feature)

    // Activated values are checked first, then the defaults
    override fun isEnabled(feature: FeatureFlag): Boolean {
        val key = feature.key
        val value = remoteConfig.getValue(key)
        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            try {
                return value.asBoolean()
            } catch (e: IllegalArgumentException) {
                // not a boolean: falls through
            }
        }
        // A key that is missing or unparseable in both caches is logged and reported as false, not
        // as feature.defaultValue.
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
