package app.pelvetor

import app.featureflags.FeatureFlagManager
import features.DefaultFeatures
import javax.inject.Inject
import rx.Scheduler
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy

class DevDashboardPresenter @Inject constructor(
    featuresManager: FeatureFlagManager,
    private val uiScheduler: Scheduler
)
{
    val featureFlagProvider = featuresManager.localSource!!

    /**
     * One item per DefaultFeatures value, in declaration order.
     */
    val items = buildList<FeatureItem> {
        addAll(
            DefaultFeatures.values()
                .map { feature ->
                    FeatureItem(
                        feature, RxJavaInterop.toV1Observable(
                            featureFlagProvider.observe(feature),
                            BackpressureStrategy.LATEST
                        )
                            .observeOn(uiScheduler),
                        FeatureCallback(0, this@DevDashboardPresenter, feature)
                    )
                }
        )
    }
}
