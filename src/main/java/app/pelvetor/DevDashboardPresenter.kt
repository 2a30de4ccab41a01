/*
 * Builds the dashboard items once, when the presenter is constructed: one FeatureItem for each
 * DefaultFeatures value. Each item carries the debug provider's stream of that flag's state,
 * keeping only the latest value and delivering it on the UI scheduler.
 */
package app.pelvetor

import app.featureflags.FeatureFlagManager
import features.DefaultFeatures
import javax.inject.Inject
import rx.Scheduler
import io.reactivex.BackpressureStrategy
import rxextensions.toBackpressure

class DevDashboardPresenter @Inject constructor(
    featuresManager: FeatureFlagManager,
    private val uiScheduler: Scheduler
)
{
    val featureFlagProvider = featuresManager.debugFeatureFlagProvider

    val items = buildList<FeatureItem> {
        addAll(
            DefaultFeatures.values()
                .map { feature ->
                    FeatureItem(
                        feature, featureFlagProvider
                            .observe(feature)
                            .toBackpressure(BackpressureStrategy.LATEST)
                            .observeOn(uiScheduler),
                        FeatureCallback(0, this@DevDashboardPresenter, feature)
                    )
                }
        )
    }
}
