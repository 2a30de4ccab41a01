package app.appupdate

import app.di.AppComponent
import app.logging.AppLogger
import app.rx.util.onErrorReturnResult
import app.version.VersionProvider
import rx.Single
import zumba.com.syncplay.api.model.AppVersionResponse

class ForceAppUpdateProvider(
    val versionProvider: VersionProvider,
    networkScheduler: Y9.s_2,
    zumbaLogger: AppLogger
) {
    val versionStatus: ja.v_2<Boolean>

    init {
        // The version is requested on the network scheduler; errors turn into a result value
        // instead of ending the stream.
        val appVersionInfo: Single<AppVersionResponse> = (versionProvider.component as AppComponent).api.getAppVersionInfo()
        val appVersion = X9.d_2.b(appVersionInfo)
        val mapped = na.f_2(appVersion, { response: AppVersionResponse -> S2.a_2.b_2(response) })
        ga.b_2.b(networkScheduler, "scheduler is null")
        val subscribed = na.i_2(mapped, networkScheduler)
        val withFallback = subscribed.onErrorReturnResult()
        val flowable = if ((withFallback as Any) is ha.b_2<*>) {
            (withFallback as ha.b_2<*>).a()
        } else {
            na.j_2(withFallback)
        }
        val shared = flowable.h().m()
        // Failures are logged here, before the next step collapses them into false.
        val logged = la.a_2(shared, { result ->
            if (result is S2.a_2.a_3) {
                zumbaLogger.logError("ForceAppUpdateProvider", "Can't fetch app version", result.a as Throwable)
            }
        })
        // A failed fetch yields false, so an unknown version never marks the update as required.
        val status = ja.n_2(logged, { result ->
            result is S2.a_2.b_2 && versionProvider.isUpdateRequired(result.a as AppVersionResponse)
        })
        versionStatus = status.h().m()
    }
}
