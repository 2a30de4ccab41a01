package app.featureflags

import android.util.Log
import app.executors.DirectExecutor
import app.logging.AppLogger
import app.media.HashCombiner
import app.playlist.CallbackDispatcher
import app.remoteconfig.ConfigSettings
import app.remoteconfig.FetchCallable
import app.remoteconfig.values.ParameterReader
import app.rx.BufferedObservable
import app.rx.subjects.PlaybackSubjects
import app.rx.util.refreshOn
import com.google.android.gms.tasks.Tasks
import org.json.JSONException
import org.json.JSONObject

 class FirebaseFeatureFlags(
     /** Predicate used to determine which feature flags can be enabled / disabled using Firebase */
     private val hasFeaturePredicate: (FeatureFlag) -> Boolean,
     /** Default values for remote feature flags */
     private val defaultFlagValues: Map<String, Boolean>,
     /** Logger */
     private val logger: AppLogger,
     /** Fetch interval */
     private val fetchIntervalMillis: Long,
     /** Provider of the remote config instance */
     remoteConfigProvider: TrimSliders,
) : RemoteFeatureFlagSource {

    private val remoteConfig = remoteConfigProvider.holder.remoteConfig

    private val updates: PlaybackSubjects<Unit> = PlaybackSubjects()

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
        run storeDefaults@{
            val container = try {
                val builder = com.google.firebase.remoteconfig.internal.b_2.c()
                builder.a = JSONObject(defaults)
                builder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void?>(null)
                return@storeDefaults
            }
            // Puts the defaults in the defaults cache, which isEnabled falls back to when no
            // activated value matches.
            remoteConfig.defaultConfigsCache.put(container)
                .onSuccessTask(DirectExecutor.INSTANCE, HashCombiner())
        }
        val settingsInit: ConfigSettings.Builder.() -> Unit = {
            minimumFetchIntervalInSeconds = fetchIntervalMillis
        }
        val settingsBuilder = ConfigSettings.Builder()
        settingsBuilder.settingsInit()
        val config = ConfigSettings(settingsBuilder)
        // Settings are applied on the remote config executor. The fetch below starts without
        // waiting for that task.
        Tasks.call(remoteConfig.executor, FetchCallable(remoteConfig, config))
        remoteConfig.fetch()
            .addOnCompleteListener(CallbackDispatcher(this, 4))
    }

    override fun isSupported(feature: FeatureFlag): Boolean = hasFeaturePredicate(feature)

    // Activated values are checked first, then the defaults
    override fun isEnabled(feature: FeatureFlag): Boolean {
        val key = feature.key
        val handler = remoteConfig.parameterHandler
        val activated = handler.activatedCache
        val activatedValue = ParameterReader.readString(activated, key)
        // Only strings matching TRUE_PATTERN or FALSE_PATTERN count. Any other activated value
        // falls through to the defaults.
        if (activatedValue != null) {
            if (ParameterReader.TRUE_PATTERN.matcher(activatedValue).matches()) {
                // Listeners are notified only when an activated value is used, never for defaults.
                handler.notifyListeners(key, activated.blockingGet())
                return true
            }
            if (ParameterReader.FALSE_PATTERN.matcher(activatedValue).matches()) {
                handler.notifyListeners(key, activated.blockingGet())
                return false
            }
        }
        val defaultValue = ParameterReader.readString(handler.defaultsCache, key)
        if (defaultValue != null) {
            if (ParameterReader.TRUE_PATTERN.matcher(defaultValue).matches()) {
                return true
            }
            if (ParameterReader.FALSE_PATTERN.matcher(defaultValue).matches()) {
                return false
            }
        }
        // A key that is missing or unparseable in both caches is logged and reported as false, not
        // as feature.defaultValue.
        ParameterReader.logMissing(key, "Boolean")
        return false
    }

    override fun observe(feature: FeatureFlag): BufferedObservable<Boolean> {
        val flagOnce = BufferedObservable.fromCallable { isEnabled(feature) }
        // Re-reads the flag on each updates emission, and distinctUntilChanged hides emissions
        // where the value stayed the same.
        return flagOnce.refreshOn(updates)
            .distinctUntilChanged()
    }

}
