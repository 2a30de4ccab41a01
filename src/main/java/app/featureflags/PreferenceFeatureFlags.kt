/*
 * Reads flag overrides from the private "feature-flags" SharedPreferences, using each flag's
 * default when no key is stored. Its priority of 2 places it after priority 1 and before the
 * predicate source. observe emits a first read, then re-reads after matching items pass through
 * featureUpdates.
 */
package app.featureflags

import android.content.Context
import android.content.SharedPreferences
import app.cache.callbacks.DispatchFunction
import app.dispatch.SwitchingTaskAdapter
import app.lazy.LazyFactory
import app.rx.BufferedObservable
import io.reactivex.subjects.PublishSubject
import app.rx.util.refreshOn
import zumba.com.syncplay.App

class PreferenceFeatureFlags(val context: App) : FeatureFlagSource {
    /**
     * As a Lazy, the preferences are opened on the first value access, not when the object is
     * constructed.
     */
    private val prefs = LazyFactory.create { context.getSharedPreferences("feature-flags", Context.MODE_PRIVATE) }
    /** The preferences ([prefs]), as the dev dashboard writes them. */
    val sharedPreferences: Lazy<SharedPreferences> get() = prefs
    override val priority: Int
        get() = 2

    /**
     * A PublishSubject replays nothing, so the first value comes from flagOnce.
     */
    private val featureUpdates: PublishSubject<FeatureFlag> = PublishSubject.create()
    /** The updates ([featureUpdates]), as the dev dashboard announces a changed flag on them. */
    val featureChanges: PublishSubject<FeatureFlag> get() = featureUpdates

    /**
     * If a non-boolean is stored under the key, getBoolean throws ClassCastException.
     */
    override fun isEnabled(feature: FeatureFlag): Boolean =
        (prefs.value as SharedPreferences).getBoolean(feature.key, feature.defaultValue)

    override fun observe(feature: FeatureFlag): BufferedObservable<Boolean> {
        val flagOnce = BufferedObservable.fromCallable { isEnabled(feature) }
        // Re-read the flag whenever this feature is updated
        val forFeature = DispatchFunction(feature, 2)
        val updates = SwitchingTaskAdapter(forFeature, 5)
        val filtered = featureUpdates.filter(updates)
        // distinctUntilChanged drops re-reads that return the same value.
        return flagOnce.refreshOn(filtered)
                .distinctUntilChanged()
    }

    /**
     * Every flag is supported, so this source outranks the predicate source for all flags.
     */
    override fun isSupported(feature: FeatureFlag): Boolean = true
}
